/*
 * The login screen supplies the typed phone and password, and receives the loaded driver info and
 * the version check answer, either of which may be null.
 */
package app.view

import app.activity.BaseView
import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.bean.VersionUpdateEntity

/** The login screen, as LoginPresenter2 drives it. */
interface LoginView : BaseView<Any> {
    fun getPhone(): String

    fun getPassword(): String

    fun onDriverInfoLoaded(entity: DriverInfoEntity?)

    fun onVersionLoaded(entity: VersionUpdateEntity?)
}

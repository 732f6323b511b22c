package app.view

import app.activity.BaseView
import com.draroza.library.bean.DriverEntity

/** The SMS code check of the forgotten-password steps, as LoginPresenter drives it. */
interface ForgetPwdCodeCheckView : BaseView<Any> {
    fun getPhone(): String

    fun getCode2(): String

    fun onSendCode(phone: String?)

    fun onVerifySuccess(entity: DriverEntity?)
}

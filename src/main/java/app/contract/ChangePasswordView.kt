package app.contract

import app.activity.BaseView

/** The change-password screen, as ChangePasswordPresenter drives it: check the old password, then set a new one. */
interface ChangePasswordView : BaseView<Any> {
    fun inputPassword(): String

    fun clearInput()

    fun finishPage()
}

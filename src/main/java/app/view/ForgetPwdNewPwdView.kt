package app.view

import app.activity.BaseView

/** The new password step, as ResetPasswordPresenter drives it. */
interface ForgetPwdNewPwdView : BaseView<Any> {
    fun getPhone(): String

    fun getIdCard(): String

    fun getSmsCode(): String

    fun getNewPassword(): String

    fun onFailure(error_msg: String?)
}

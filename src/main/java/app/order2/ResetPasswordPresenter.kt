/*
 * Sends a password reset request built from the view's phone, SMS code, identity number and new
 * password, and shows the view's loading indicator while the request runs.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.network.RxUtil
import app.view.ForgetPwdNewPwdView as ResetPasswordView

/**
 * The request is added to requestManager. The loading view is hidden in doFinally whether the call
 * succeeds, fails or is disposed.
 */
class ResetPasswordPresenter(private val mOrderApi: DriverApi, private val mView: ResetPasswordView) :
        BasePresenter() {
    fun resetPassword() {
        requestManager.add(
                mOrderApi.updatePasswordBySms(
                                hashMapOf(
                                        "mobile" to mView.getPhone(),
                                        "smsCode" to mView.getSmsCode(),
                                        "identity" to mView.getIdCard(),
                                        "newPassword" to mView.getNewPassword()
                                )
                        )
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onSendStarted() }
                        .doFinally { onSendFinished() }
                        .subscribe { onSendSuccess(it) }
        )
    }

    private fun onSendStarted() {
        mView.showLoadingView()
    }

    private fun onSendFinished() {
        mView.hideLoadingView()
    }

    /**
     * The message string returned by the request is passed straight to the view.
     */
    private fun onSendSuccess(message: String) {
        mView.onFailure(message)
    }
}

package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.network.RxUtil
import app.view.ResetPasswordView

class ResetPasswordPresenter(private val mOrderApi: DriverApi, private val mView: ResetPasswordView) :
        BasePresenter() {
    fun resetPassword() {
        // All four fields go out in one request. Only a success callback is attached, so a failure
        // produces no call to the view from this class.
        requestManager.b(
                mOrderApi.updatePasswordBySms(
                                hashMapOf(
                                        "mobile" to mView.getMobile(),
                                        "smsCode" to mView.getSmsCode(),
                                        "identity" to mView.getIdentity(),
                                        "newPassword" to mView.getNewPassword()
                                )
                        )
                        .d(RxUtil.applySchedulers())
                        .l { onSendStarted() }
                        .g { onSendFinished() }
                        .M { onSendSuccess(it) }
        )
    }

    private fun onSendStarted() {
        mView.showLoadingView()
    }

    private fun onSendFinished() {
        mView.hideLoadingView()
    }

    private fun onSendSuccess(message: String) {
        mView.onResetSucceeded(message)
    }
}

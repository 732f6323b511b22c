/*
 * Drives a two-step password change. verifyPassword sends the typed text as "password". On success
 * the presenter keeps that text as oldPassword and clears the field so a new one can be typed.
 * updatePassword then sends oldPassword and the new input as "newPassword" and closes the page on
 * success. Both requests carry adcode and location, show a loading view while they run, and add
 * their disposables to requestManager.
 */
package app.order2

import com.draroza.library.AppPage
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DriverSessionStore
import app.contract.ChangePasswordView

class ChangePasswordPresenter(
    private val mOrderApi: DriverApi,
    private val mView: ChangePasswordView
) : BasePresenter() {

    /**
     * Set only by onVerifySuccess. If updatePassword runs without a prior successful verify, it
     * sends this initial value.
     */
    private var oldPassword = ""

    /**
     * A null location gives lat and lng the text "null", because toString is called on the
     * nullable result.
     */
    private fun buildParams(isUpdate: Boolean): HashMap<String, String> {
        val params = hashMapOf<String, String>(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location?.latitude.toString(),
            "lng" to DriverSessionStore.location?.longitude.toString(),
        )

        if (isUpdate) {
            params["oldPassword"] = oldPassword
            params["newPassword"] = mView.inputPassword()
        } else {
            params["password"] = mView.inputPassword()
        }
        return params
    }

    /**
     * Only success is handled in subscribe. doFinally hides the loading view on success and on
     * error alike.
     */
    fun verifyPassword() {
        val disposable = mOrderApi.checkPassword(buildParams(isUpdate = false))
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe {
                showLoadingForVerify()
            }
            .doFinally {
                hideLoadingForVerify()
            }
            .subscribe {
                onVerifySuccess(it)
            }
        requestManager.add(disposable)
    }

    private fun showLoadingForVerify() {
        mView.showLoadingView()
    }

    private fun hideLoadingForVerify() {
        mView.hideLoadingView()
    }

    /**
     * The input must be read before clearInput runs, or the saved old password would be the
     * emptied field.
     */
    private fun onVerifySuccess(result: String) {
        mView.toast("密码校验通过,请重设密码")
        oldPassword = mView.inputPassword()//保存原先密码
        mView.clearInput()//清空输入框
    }

    /**
     * The event is logged before the request is sent, so it counts attempts, not successes.
     */
    fun updatePassword() {
        AnalyticsUtils.onEvent(AppPage.APP_UPDATE_PW.name)
        val disposable = mOrderApi.updatePassword(buildParams(isUpdate = true))
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe {
                showLoadingForUpdate()
            }
            .doFinally {
                hideLoadingForUpdate()
            }
            .subscribe {
                onUpdateSuccess(it)
            }
        requestManager.add(disposable)
    }

    private fun showLoadingForUpdate() {
        mView.showLoadingView()
    }

    private fun hideLoadingForUpdate() {
        mView.hideLoadingView()
    }

    private fun onUpdateSuccess(result: String) {
        mView.finishPage()
    }
}

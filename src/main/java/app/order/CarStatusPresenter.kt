/*
 * Drives the driver's duty state on a DutyView. loadDutyStatus reads whether a car is out, and
 * departCar and collectCar start and stop duty using the stored location. Each call adds its
 * subscription to requestManager, shows the loading view on subscribe and hides it in doFinally.
 * The outcome reaches the view through showDutyStatus or a toast.
 */
package app.order

import app.activity.BasePresenter
import app.activity.DriverApi
import app.view.DutyView
import com.draroza.library.AppPage
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.SharedPrefs

class CarStatusPresenter(val mOrderApi: DriverApi, val mView: DutyView) : BasePresenter() {

    /**
     * 加载用户出车信息
     */
    fun loadDutyStatus() {
        // The first showDutyStatus argument is the on-duty state. The second stays false here and
        // is true only in departCar and collectCar, after a user action.
        requestManager.add(mOrderApi.getOutCar()
            .compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }.doFinally { mView.hideLoadingView() }
            .subscribe({
                // A null or empty response means no car is out, so the view shows off duty.
                if (it.isNullOrEmpty()) {
                    mView.showDutyStatus(false, false)
                } else {
                    mView.showDutyStatus(true, false)
                }
            }, {
                // On failure the view falls back to off duty before handleError reports the error.
                mView.showDutyStatus(false, false)
                handleError(it, mView)
            }))
    }

    /**
     * 收车
     */
    fun collectCar() {
        // Values missing from SharedPrefs default to the string "0", so the request is still sent
        // without a stored location.
        val city = SharedPrefs.instance.getString("ad_code", "0")
        val longitude = SharedPrefs.instance.getString("lon", "0")
        val latitude = SharedPrefs.instance.getString("lat", "0")
        val map = hashMapOf(
            Pair("adcode", city), Pair("lng", longitude), Pair("lat", latitude), Pair("actualTime", "0")
        )
        // The analytics event is logged before the request, so it records the attempt whether or
        // not the stop succeeds.
        AnalyticsUtils.onEvent(AppPage.APP_COLLECTION.name)
        requestManager.add(mOrderApi.stopOutCar(map)
            .compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }.doFinally { mView.hideLoadingView() }
            .subscribe {
                // A null or empty response counts as failure and leaves the shown duty state
                // unchanged.
                if (it.isNullOrEmpty()) {
                    mView.toast("收车失败")
                } else {
                    mView.showDutyStatus(false, true)
                }
            })
    }

    /**
     * 出车
     */
    fun departCar() {
        val city = SharedPrefs.instance.getString("ad_code", "0")
        val longitude = SharedPrefs.instance.getString("lon", "0")
        val latitude = SharedPrefs.instance.getString("lat", "0")
        // These are the same location fields as collectCar, but isForce is set to the text "true"
        // in place of actualTime.
        val map = hashMapOf(
            Pair("adcode", city), Pair("lng", longitude), Pair("lat", latitude), Pair("isForce", "true")
        )
        AnalyticsUtils.onEvent(AppPage.APP_DEPARTURE.name)
        requestManager.add(mOrderApi.startOutCar(map)
            .compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }.doFinally { mView.hideLoadingView() }
            .subscribe {
                if (it.isNullOrEmpty()) {
                    mView.toast("出车失败")
                } else {
                    mView.showDutyStatus(true, true)
                }
            })
    }
}

package contract

import app.activity.BaseView
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.OrderFeeDetailEntity

/** The fee confirm screen as FareConfirmPresenter drives it: the order and its three surcharges, fees and order shown. */
interface FareConfirmView : BaseView<Any> {
    fun getOrderId(): String

    fun getHighSpeedFee(): String

    fun getBridgeFee(): String

    fun getParkingFee(): String

    fun showFeeDetail(resp: OrderFeeDetailEntity?)

    fun showOrder(entity: OrderEntity?)

    fun onFareConfirmed(resp: OrderEntity?)

    fun resetSlideView()
}

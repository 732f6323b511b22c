package contract

import app.activity.BaseView
import com.draroza.library.bean.ComplainTagEntity
import com.draroza.library.bean.ComplaintStatusEntity

/** A complaint about an order (the order comes from getOrderUUId), as ComplaintPresenter drives it. */
interface ComplaintView : BaseView<Any> {
    fun showComplainTags(list: List<ComplainTagEntity>?)

    fun showComplaintStatus(entity: ComplaintStatusEntity?)

    fun onComplaintSuccess(orderId: String?)
}

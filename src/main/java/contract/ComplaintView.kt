package contract

import app.activity.BaseView
import com.draroza.library.bean.ComplainTagEntity
import com.draroza.library.bean.ComplaintStatusEntity

/** The complaint screen as ComplaintPresenter drives it: reasons, the stored complaint's status, a sent complaint. */
interface ComplaintView : BaseView<Any> {
    fun showComplainTags(list: List<ComplainTagEntity>?)

    fun showComplaintStatus(entity: ComplaintStatusEntity?)

    fun onComplaintSuccess(orderId: String?)
}

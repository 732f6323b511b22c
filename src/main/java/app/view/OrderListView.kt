/*
 * Declares a BaseView callback that receives a collection of order list entities.
 */
package app.view

import app.activity.BaseView
import com.draroza.library.bean.OrderListEntity

interface OrderListView:BaseView<Any>{

    fun setOrserList(list:Collection<OrderListEntity>)

}

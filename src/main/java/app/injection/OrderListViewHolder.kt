/*
 * Stores the given OrderListView in a read-only field and returns it from getView.
 */
package app.injection

import contract.OrderListView

class OrderListViewHolder(mView: OrderListView){
    private val view: OrderListView

    fun getView(): OrderListView{
        return view
    }
    init {
        this.view = mView
    }
}

/*
 * Stores the OrderFeeDetailView passed at construction and returns that same reference from
 * getView.
 */
package app.injection

import contract.OrderFeeDetailView

class OrderFeeDetailViewHolder(mView: OrderFeeDetailView){
    private val view: OrderFeeDetailView

    fun getView(): OrderFeeDetailView{
        return view
    }
    init {
        this.view = mView
    }
}

/*
 * Stores the OrderCancelView passed at construction and returns that same reference from getView.
 */
package app.injection

import contract.OrderCancelView

class OrderCancelViewHolder(mView: OrderCancelView){
    private val view: OrderCancelView

    fun getView(): OrderCancelView{
        return view
    }
    init {
        this.view = mView
    }
}

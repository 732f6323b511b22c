/*
 * Stores the OrderPickupView passed at construction and returns that same reference from getView.
 */
package app.injection

import contract.OrderPickupView

class OrderPickupViewHolder(mView: OrderPickupView){
    private val view: OrderPickupView

    fun getView(): OrderPickupView{
        return view
    }
    init {
        this.view = mView
    }
}

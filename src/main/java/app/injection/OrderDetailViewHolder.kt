/*
 * Stores an app.view.OrderCancelView, imported under the alias OrderDetailView, and returns it
 * from getView.
 */
package app.injection

import app.view.OrderCancelView as OrderDetailView

class OrderDetailViewHolder(mView: OrderDetailView){
    private val view: OrderDetailView

    fun getView(): OrderDetailView{
        return view
    }
    init {
        this.view = mView
    }
}

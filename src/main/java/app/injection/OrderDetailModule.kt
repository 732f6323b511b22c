/*
 * Keeps the view package's OrderDetailView given at construction and returns it from getView.
 */
package app.injection

import view.OrderDetailView

class OrderDetailModule(mView: OrderDetailView){
    private val view: OrderDetailView

    fun getView(): OrderDetailView{
        return view
    }
    init {
        this.view = mView
    }
}

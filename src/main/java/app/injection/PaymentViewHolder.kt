/*
 * Stores the given PaymentView once at construction; getView returns that reference.
 */
package app.injection

import ui.PaymentView

class PaymentViewHolder(mView: PaymentView){
    private val view: PaymentView

    fun getView(): PaymentView{
        return view
    }
    init {
        this.view = mView
    }
}

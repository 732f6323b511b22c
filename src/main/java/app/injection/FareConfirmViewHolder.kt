/*
 * Stores the FareConfirmView passed at construction and returns that same reference from getView.
 */
package app.injection

import contract.FareConfirmView

class FareConfirmViewHolder(mView: FareConfirmView){
    private val view: FareConfirmView

    fun getView(): FareConfirmView{
        return view
    }
    init {
        this.view = mView
    }
}

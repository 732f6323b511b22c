/*
 * Stores the ReservationView passed at construction and returns that same reference from getView.
 */
package app.injection

import contract.ReservationView

class ReservationViewHolder(mView: ReservationView){
    private val view: ReservationView

    fun getView(): ReservationView{
        return view
    }
    init {
        this.view = mView
    }
}

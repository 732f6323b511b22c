/*
 * Stores an app.view.OrderOnGoingView, imported as TripView, and returns it from getView.
 */
package app.injection

import app.view.OrderOnGoingView as TripView

class TripViewHolder(mView: TripView){
    private val view: TripView

    fun getView(): TripView{
        return view
    }
    init {
        this.view = mView
    }
}

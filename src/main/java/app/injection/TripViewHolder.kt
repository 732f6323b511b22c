package app.injection

import ui.TripView

class TripViewHolder(mView: TripView){
    /**
     * Set once in init from the constructor argument and never reassigned.
     */
    private val view: TripView

    fun getView(): TripView{
        return view
    }
    init {
        this.view = mView
    }
}

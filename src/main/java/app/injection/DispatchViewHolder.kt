/*
 * Stores the given DispatchView in a read-only field and returns it from getView.
 */
package app.injection

import ui.DispatchView

class DispatchViewHolder(mView: DispatchView){
    private val view: DispatchView

    fun getView(): DispatchView{
        return view
    }
    init {
        this.view = mView
    }
}

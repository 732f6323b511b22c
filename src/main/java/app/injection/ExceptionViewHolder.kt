/*
 * Stores the given ExceptionView in a read-only field and returns it from getView.
 */
package app.injection

import ui.ExceptionView

class ExceptionViewHolder(mView: ExceptionView){
    private val view: ExceptionView

    fun getView(): ExceptionView{
        return view
    }
    init {
        this.view = mView
    }
}

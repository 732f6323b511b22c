/*
 * Stores the given InfoView once at construction; getView returns that reference.
 */
package app.injection

import ui.InfoView

class InfoViewHolder(mView: InfoView){
    private val view: InfoView

    fun getView(): InfoView{
        return view
    }
    init {
        this.view = mView
    }
}

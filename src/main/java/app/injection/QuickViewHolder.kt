/*
 * Stores the given QuickView once at construction; getView returns that reference.
 */
package app.injection

import ui.QuickView

class QuickViewHolder(mView: QuickView){
    private val view: QuickView

    fun getView(): QuickView{
        return view
    }
    init {
        this.view = mView
    }
}

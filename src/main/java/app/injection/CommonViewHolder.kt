/*
 * Stores the given CommonView once at construction; getView returns that reference.
 */
package app.injection

import ui.CommonView

class CommonViewHolder(mView: CommonView){
    private val view: CommonView

    fun getView(): CommonView{
        return view
    }
    init {
        this.view = mView
    }
}

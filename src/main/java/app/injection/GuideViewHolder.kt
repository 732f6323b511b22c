/*
 * Stores the given GuideView once at construction; getView returns that reference.
 */
package app.injection

import ui.GuideView

class GuideViewHolder(mView: GuideView){
    private val view: GuideView

    fun getView(): GuideView{
        return view
    }
    init {
        this.view = mView
    }
}

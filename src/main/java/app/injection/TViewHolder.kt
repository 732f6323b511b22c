/*
 * Keeps the system messages view given at construction and returns it from getView.
 */
package app.injection

import app.view.SystemMsgView

class TViewHolder(mView: SystemMsgView){
    private val view: SystemMsgView

    fun getView(): SystemMsgView{
        return view
    }
    init {
        this.view = mView
    }
}

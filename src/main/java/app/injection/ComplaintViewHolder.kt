/*
 * Stores the given ComplaintView in a read-only field and returns it from getView.
 */
package app.injection

import contract.ComplaintView

//投诉
class ComplaintViewHolder(mView: ComplaintView){
    private val view: ComplaintView

    fun getView(): ComplaintView{
        return view
    }
    init {
        this.view = mView
    }
}

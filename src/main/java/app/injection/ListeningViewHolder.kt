/*
 * Stores a contract.ListeningCheckView, imported under the alias ListeningView, and returns it
 * from getView.
 */
package app.injection

import contract.ListeningCheckView as ListeningView

class ListeningViewHolder(mView: ListeningView){
    private val view: ListeningView

    fun getView(): ListeningView{
        return view
    }
    init {
        this.view = mView
    }
}

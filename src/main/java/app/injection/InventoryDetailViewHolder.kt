/*
 * Stores the InventoryDetailView passed at construction and returns that same reference from
 * getView.
 */
package app.injection

import contract.InventoryDetailView

class InventoryDetailViewHolder(mView: InventoryDetailView){
    private val view: InventoryDetailView

    fun getView(): InventoryDetailView{
        return view
    }
    init {
        this.view = mView
    }
}

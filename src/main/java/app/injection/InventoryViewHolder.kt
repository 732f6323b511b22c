/*
 * Stores the given InventoryView in a read-only field and returns it from getView.
 */
package app.injection

import contract.InventoryView

class InventoryViewHolder(mView: InventoryView){
    private val view: InventoryView

    fun getView(): InventoryView{
        return view
    }
    init {
        this.view = mView
    }
}

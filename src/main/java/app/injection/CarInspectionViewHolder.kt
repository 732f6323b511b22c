/*
 * Stores the CarInspectionView passed at construction and returns that same reference from
 * getView.
 */
package app.injection

import contract.CarInspectionView

class CarInspectionViewHolder(mView: CarInspectionView){
    private val view: CarInspectionView

    fun getView(): CarInspectionView{
        return view
    }
    init {
        this.view = mView
    }
}

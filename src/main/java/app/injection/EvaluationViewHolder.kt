/*
 * Stores the given EvaluationView in a read-only field and returns it from getView.
 */
package app.injection

import app.contract.EvaluationView

class EvaluationViewHolder(mView: EvaluationView){
    private val view: EvaluationView

    fun getView(): EvaluationView{
        return view
    }
    init {
        this.view = mView
    }
}

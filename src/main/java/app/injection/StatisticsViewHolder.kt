/*
 * Stores the given view.StatisticsView in a read-only field and returns it from getView.
 */
package app.injection

import view.StatisticsView

class StatisticsViewHolder(mView: StatisticsView){
    private val view: StatisticsView

    fun getView(): StatisticsView{
        return view
    }
    init {
        this.view = mView
    }
}

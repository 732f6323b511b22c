/*
 * Stores the given HomeView once at construction; getView returns that reference.
 */
package app.injection

import app.view.HomeView

class HomeViewHolder(mView: HomeView){
    private val view: HomeView

    fun getView(): HomeView{
        return view
    }
    init {
        this.view = mView
    }
}

/*
 * Holds a HomeView and returns that same instance through the read-only view property.
 */
package app.di

import app.view.HomeView

class HomeViewModule(private val mView: HomeView) {

    val view: HomeView
        get() = mView

}

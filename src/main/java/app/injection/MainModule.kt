package app.injection

import app.view.MainView

/**
 * The main screen's module: holds the view the socket presenter is built for.
 */
class MainModule(private val mView: MainView) {
    fun getView(): MainView {
        return mView
    }
}

/*
 * Keeps the login view given at construction and returns it from getView.
 */
package app.injection

import app.view.LoginView

class LoginModule(mView: LoginView){
    private val view: LoginView

    fun getView(): LoginView{
        return view
    }
    init {
        this.view = mView
    }
}

/*
 * Keeps the forgotten-password code check view given at construction and returns it from getView.
 */
package app.injection

import app.view.ForgetPwdCodeCheckView

class ForgetPwdCodeCheckModule(mView: ForgetPwdCodeCheckView){
    private val view: ForgetPwdCodeCheckView

    fun getView(): ForgetPwdCodeCheckView{
        return view
    }
    init {
        this.view = mView
    }
}

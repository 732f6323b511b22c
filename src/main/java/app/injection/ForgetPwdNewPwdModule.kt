/*
 * Keeps the new-password step's view given at construction and returns it from getView.
 */
package app.injection

import app.view.ForgetPwdNewPwdView

class ForgetPwdNewPwdModule(mView: ForgetPwdNewPwdView){
    private val view: ForgetPwdNewPwdView

    fun getView(): ForgetPwdNewPwdView{
        return view
    }
    init {
        this.view = mView
    }
}

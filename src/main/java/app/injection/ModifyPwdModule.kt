/*
 * Keeps the change-password view given at construction, which ModifyPwdDependencyModule reads
 * through getView.
 */
package app.injection

import app.contract.ChangePasswordView

class ModifyPwdModule(mView: ChangePasswordView){
    private val view: ChangePasswordView

    fun getView(): ChangePasswordView{
        return view
    }
    init {
        this.view = mView
    }
}

/*
 * Declares one inject method that takes a ForgetPWDNewPWDActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.passwd.ForgetPWDNewPWDActivity

interface ForgetPwdNewPwdInjector {
    fun inject(activity: ForgetPWDNewPWDActivity)
}

/*
 * Declares one inject method that takes a ForgetPWDCodeCheckActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.passwd.ForgetPWDCodeCheckActivity

interface ForgetPwdCodeCheckInjector {
    fun inject(activity: ForgetPWDCodeCheckActivity)
}

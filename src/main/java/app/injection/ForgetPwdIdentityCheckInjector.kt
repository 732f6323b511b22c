/*
 * Declares one inject method that takes a ForgetPWDIdentityCheckActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.passwd.ForgetPWDIdentityCheckActivity

interface ForgetPwdIdentityCheckInjector {
    fun inject(activity: ForgetPWDIdentityCheckActivity)
}

/*
 * Declares one inject method that takes a ModifyPwdActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.ModifyPwdActivity

interface ModifyPwdInjector {
    fun inject(activity: ModifyPwdActivity)
}

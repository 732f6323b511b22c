/*
 * Declares one inject method that takes a LoginActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.LoginActivity

interface LoginInjector {
    fun inject(activity: LoginActivity)
}

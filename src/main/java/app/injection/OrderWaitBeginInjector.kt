/*
 * Declares one inject method that takes an OrderWaitBeginActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderWaitBeginActivity

interface OrderWaitBeginInjector {
    fun inject(activity: OrderWaitBeginActivity)
}

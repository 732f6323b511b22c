/*
 * Declares one inject method that takes an OrderOnGoingActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderOnGoingActivity

interface OrderOnGoingInjector {
    fun inject(activity: OrderOnGoingActivity)
}

/*
 * Declares one inject method that takes an OrderPopActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderPopActivity

interface OrderPopInjector {
    fun inject(activity: OrderPopActivity)
}

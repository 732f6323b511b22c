/*
 * Declares one inject method that takes an OrderDetailActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderDetailActivity

interface OrderDetailInjector {
    fun inject(activity: OrderDetailActivity)
}

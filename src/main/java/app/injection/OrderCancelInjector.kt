/*
 * Declares one inject method that takes an OrderCancleActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderCancleActivity

interface OrderCancelInjector {
    fun inject(activity: OrderCancleActivity)
}

/*
 * Declares one inject method that takes an OrderFeeConfirmActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderFeeConfirmActivity

interface OrderFeeConfirmInjector {
    fun inject(activity: OrderFeeConfirmActivity)
}

/*
 * Declares one inject method that takes an OrderFeeDetaillActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderFeeDetaillActivity

interface OrderFeeDetailInjector {
    fun inject(activity: OrderFeeDetaillActivity)
}

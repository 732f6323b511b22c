/*
 * Declares one inject method that takes an OrderFeeRuleActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderFeeRuleActivity

interface OrderFeeRuleInjector {
    fun inject(activity: OrderFeeRuleActivity)
}

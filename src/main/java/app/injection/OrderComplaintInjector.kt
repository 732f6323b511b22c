/*
 * Declares one inject method that takes an OrderComplaintActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.OrderComplaintActivity

interface OrderComplaintInjector {
    fun inject(activity: OrderComplaintActivity)
}

/*
 * Declares one inject method that takes a VehicleInventoryDetailActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.inventory.VehicleInventoryDetailActivity

interface VehicleInventoryDetailInjector {
    fun inject(activity: VehicleInventoryDetailActivity)
}

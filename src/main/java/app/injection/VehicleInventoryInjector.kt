/*
 * Declares one inject method that takes a VehicleInventoryActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.inventory.VehicleInventoryActivity

interface VehicleInventoryInjector {
    fun inject(activity: VehicleInventoryActivity)
}

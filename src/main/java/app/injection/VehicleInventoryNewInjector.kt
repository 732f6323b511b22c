/*
 * Declares one inject method that takes a VehicleInventoryNewActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.inventory.VehicleInventoryNewActivity

interface VehicleInventoryNewInjector {
    fun inject(activity: VehicleInventoryNewActivity)
}

// Build shim of branch k12b only (not the project's class): lets the inspection form (VehicleInventoryNewActivity)
// compile and start the screen this names until the real VehicleInventoryCarImgActivity (src/main/java) is in the build; then delete this file.
package com.draroza.driverclient.activity.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent

class VehicleInventoryCarImgActivity : Activity() {
    companion object {
        fun start(context: Context, isFront: Boolean) {
            context.startActivity(Intent(context, VehicleInventoryCarImgActivity::class.java))
        }
    }
}

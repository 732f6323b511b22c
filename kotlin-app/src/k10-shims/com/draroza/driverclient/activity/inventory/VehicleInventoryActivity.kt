// Build shim of branch k10 only (not the project's class): lets the main screen compile and start the screen
// this names until the real VehicleInventoryActivity (src/main/java, another helper's area) is in the build; then delete this file.
package com.draroza.driverclient.activity.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent

class VehicleInventoryActivity : Activity() {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, VehicleInventoryActivity::class.java))
        }
    }
}

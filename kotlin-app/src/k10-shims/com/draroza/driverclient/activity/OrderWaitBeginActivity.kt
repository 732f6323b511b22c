// Build shim of branch k10 only (not the project's class): lets the main screen compile and start the screen
// this names until the real OrderWaitBeginActivity (src/main/java, another helper's area) is in the build; then delete this file.
package com.draroza.driverclient.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

class OrderWaitBeginActivity : Activity() {
    companion object Starter {
        fun start(context: Context, orderId: String) {
            context.startActivity(Intent(context, OrderWaitBeginActivity::class.java).putExtra("order_id", orderId))
        }
    }
}

// Build shim of branch k10 only (not the project's class): lets the main screen compile and start the screen
// this names until the real OrderPopActivity (src/main/java, another helper's area) is in the build; then delete this file.
package com.draroza.driverclient.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

class OrderPopActivity : Activity() {
    companion object {
        fun launch(context: Context, orderId: String, isDistribute: Boolean, isRedistribute: Boolean, loops: Int?, loopCnt: Int?) {
            context.startActivity(Intent(context, OrderPopActivity::class.java).putExtra("order_id", orderId))
        }
    }
}

/*
 * Sets DriverSessionStore.networkConnected on every broadcast it receives, from whether the active
 * network reports itself connected.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.common.DriverSessionStore

/** Keeps DriverSessionStore.networkConnected in step with the connectivity broadcasts. */
class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, which is not equal to true, so the flag
        // becomes false.
        DriverSessionStore.networkConnected = manager.activeNetworkInfo?.isConnected == true
    }
}

/*
 * Looks up the active network through ConnectivityManager and gives true only when one exists and
 * is connected. When there is no active network, the safe call yields null, which compares as
 * false.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/*
 * Tells whether the app's process is in the foreground by finding its package name among running
 * processes with foreground importance; a null process list yields false.
 */
package app.util

import android.app.ActivityManager
import android.content.Context

object AppStateUtils {
    /** Whether this app's process runs in the foreground. */
    fun isActive(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}

/*
 * Reads device facts from the platform: the ANDROID_ID secure setting, or an empty string when
 * that is null, plus the OS release string and the model name.
 */
package device

import android.content.Context
import android.os.Build
import android.provider.Settings

/** Device facts sent in the client-info header. */
object DeviceInfo {
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    @JvmStatic
    fun getModel(): String = Build.MODEL
}

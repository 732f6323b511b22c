package device

import android.content.Context
import android.os.Build
import android.provider.Settings

/** Device facts sent with the SMS code check. */
object DeviceUtils {
    @JvmStatic
    fun getDeviceToken(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getDeviceVersion(): String = Build.VERSION.RELEASE

    /** Android gives apps no real MAC address since 6.0; this is the fixed value it reports. */
    @JvmStatic
    fun getMacAddress(context: Context): String = "02:00:00:00:00:00"
}

package device

import android.content.Context

/** The app's own version, as the package manager reports it. */
object AppInfo {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

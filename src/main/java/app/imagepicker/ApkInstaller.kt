/*
 * Starts an ACTION_VIEW intent for a local APK file, but only once prepare has run in this
 * process. The ready flag is never cleared, so after the first prepare, every install call goes
 * ahead.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/** Installs a downloaded APK through the package installer (FileProvider on N and later). */
object ApkInstaller {
    private var ready = false

    /** Called before a download starts. */
    fun prepare() {
        ready = true
    }

    fun install(context: Context, path: String) {
        // Without an earlier prepare call, the request is dropped without any error.
        if (!ready) return
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the intent start from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority is the package name plus ".fileprovider", and it must match a
            // FileProvider declared in the manifest. The read-grant flag lets the installer open
            // the content URI.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else Uri.fromFile(file)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}

/*
 * A singleton that downloads a URL with OkHttp on a new thread and streams the body to the target
 * path. It posts percentages and the final path to a single Callback on the main looper. Both
 * listener interfaces are wrapped into a Callback, so the latest setCallback or setListener call
 * replaces any earlier receiver. reset and initialize drop the callback, and reports posted after
 * that go nowhere.
 */
package com.draroza.library.utils

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads the update APK on a worker thread and reports progress on the main thread. */
class DownloadManager private constructor() {
    interface Callback {
        fun onProgress(progress: Int)
        fun onFinished(targetPath: String?)
    }

    /** The same two reports under the names the main screen uses. */
    interface ProgressListener {
        fun onProgress(progress: Int)
        fun onFinished(targetPath: String?)
    }

    /** The same two reports under the names the settings screen uses. */
    interface Listener {
        fun onComplete(filePath: String?)
        fun onProgress(progress: Int)
    }

    companion object {
        /**
         * Created eagerly when the companion object loads; every caller shares this one instance.
         */
        private val instance = DownloadManager()

        fun getInstance(): DownloadManager = instance
    }

    /**
     * Posting through the main looper runs each report on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each posted report reads this when it runs, so replacing or clearing it mid-download
     * redirects or drops the remaining reports.
     */
    private var callback: Callback? = null

    fun reset() {
        callback = null
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setListener(listener: ProgressListener) {
        setCallback(object : Callback {
            override fun onProgress(progress: Int) = listener.onProgress(progress)
            override fun onFinished(targetPath: String?) = listener.onFinished(targetPath)
        })
    }

    fun setListener(listener: Listener) {
        setCallback(object : Callback {
            override fun onProgress(progress: Int) = listener.onProgress(progress)
            override fun onFinished(targetPath: String?) = listener.onComplete(targetPath)
        })
    }

    fun initialize() = reset()

    fun startDownload(url: String, targetPath: String) = download(url, targetPath)

    /**
     * Returns at once; each call starts its own thread, and concurrent downloads all report to the
     * same callback.
     */
    fun download(url: String, targetPath: String) {
        Thread {
            val path = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body() ?: return@use null
                    // contentLength is -1 when the size is unknown, and then only the finish is
                    // reported.
                    val total = body.contentLength()
                    val file = File(targetPath)
                    // Creates missing parent folders; if the file still can't be opened, the
                    // exception is caught below and the path becomes null.
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            var n = input.read(buffer)
                            while (n >= 0) {
                                output.write(buffer, 0, n)
                                done += n
                                if (total > 0) {
                                    // The multiplication is done in Long, so large files don't
                                    // overflow; for example, 500000 of 2000000 bytes gives 25.
                                    val progress = (done * 100 / total).toInt()
                                    // progress is a fresh val on each pass, so each posted report
                                    // keeps its own value.
                                    handler.post { callback?.onProgress(progress) }
                                }
                                n = input.read(buffer)
                            }
                        }
                    }
                    // This is the result of the use block: the path on success, or null when the
                    // body is missing.
                    targetPath
                }
            } catch (e: Exception) {
                // Any network or file error turns into a null path.
                null
            }
            // Posted once per download; a null path means it failed.
            handler.post { callback?.onFinished(path) }
        }.start()
    }
}

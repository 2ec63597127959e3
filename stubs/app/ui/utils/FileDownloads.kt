// Library names for app.callbacks.ResourceLoadCallback (Facebook's on-device model loader merged into the app):
// FileDownloadTask hands on to Facebook's FileDownloadTask (downloads a URL to a file, then reports the file);
// FileLoadListener stands in for that task's Callback (onComplete) under the name the code overrides (onFileLoaded);
// Logs.isLoggable = android.util.Log.isLoggable with the level first (camera's session logger asks it).
package app.ui.utils

import android.util.Log
import java.io.File

interface FileLoadListener {
    fun onFileLoaded(file: File)
}

class FileDownloadTask(private val url: String, private val file: File, private val listener: FileLoadListener) {
    @Suppress("DEPRECATION")
    fun execute() {
        com.facebook.appevents.internal.FileDownloadTask(url, file, object : com.facebook.appevents.internal.FileDownloadTask.Callback {
            override fun onComplete(file: File) = listener.onFileLoaded(file)
        }).execute()
    }
}

object Logs {
    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
}

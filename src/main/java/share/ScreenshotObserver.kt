package share

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the device's images while registered: a new image whose name or path says "screenshot" calls [onScreenshot]
 * on the main thread (the workout done page opens its share dialog then).
 */
class ScreenshotObserver(private val context: Context) {
    var onScreenshot: (() -> Unit)? = null

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (uri != null && isScreenshot(uri)) onScreenshot?.invoke()
        }
    }

    private var registered = false

    fun register() {
        if (registered) return
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        registered = true
    }

    fun unregister() {
        if (!registered) return
        context.contentResolver.unregisterContentObserver(observer)
        registered = false
    }

    private fun isScreenshot(uri: Uri): Boolean {
        if (uri.toString().contains("screenshot", ignoreCase = true)) return true
        // Reading the image's name needs read access to the images; without it the change is not taken as a screenshot.
        return runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)?.use { cursor ->
                cursor.moveToFirst() && cursor.getString(0).orEmpty().contains("screenshot", ignoreCase = true)
            } ?: false
        }.getOrDefault(false)
    }
}

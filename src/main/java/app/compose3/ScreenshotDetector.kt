/*
 * Holds the state shared by two MediaStore observers, one for internal and one for external
 * images. That state is the content resolver they query, the last screenshot path seen, a
 * main-thread handler and the task they post to it. The observers act on changes only while
 * callback is set.
 */
package app.compose3

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.startup.BaseApplication
import app.tasks.TaskDispatcher
import animation.LastHandledStore
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class ScreenshotDetector(
    context: BaseApplication
) {
    val contentResolver = context.applicationContext.contentResolver
    var callback: LastHandledStore? = null
    val internalObserver = ScreenshotObserver(this,MediaStore.Images.Media.INTERNAL_CONTENT_URI)
    val externalObserver = ScreenshotObserver(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    var lastPath: String? = null
    val scanning = AtomicBoolean(false)
    val handler = Handler(Looper.getMainLooper())
    val scanTask = TaskDispatcher(this,26)

    companion object {
        val SCREENSHOT_KEYWORDS = arrayOf(
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "snap", "截屏"
        )

        // The observer reads these columns by position 0 to 2, so their order matters.
        val PROJECTION_COLUMNS = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED
        )

        // Substring test on the lowercased path: "/DCIM/Screenshots/a.png" matches "screenshot".
        // Paths shorter than two characters are rejected first.
        fun isScreenshotName(path: String): Boolean {
            if (path.length < 2) return false
            return SCREENSHOT_KEYWORDS.any { path.lowercase(Locale.getDefault()).contains(it) }
        }
    }
}

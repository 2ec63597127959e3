package monitor

import android.content.ContentResolver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.compose3.ScreenshotObserver
import app.coroutine4.EventLiveData
import app.mainthread.MainThreadHelper
import app.workout.review.DelayedRunnable
import app.workout.review.RotationListener

/**
 * Watches the phone's own orientation and the system auto-rotate switch while a workout plays.
 * When the phone is turned to [flags] (1 portrait, 2 landscape) with auto-rotate on, [pendingTask]
 * runs 500 ms later: it posts true to [trigger] and stops the orientation updates.
 */
class RotationMonitor(@JvmField val trigger: EventLiveData<Any>) {
    private val context: Context = MainThreadHelper.getMainContext()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val pendingTask = DelayedRunnable(this, 0)

    internal val screenshotObserver = ScreenshotObserver(handler, context.contentResolver)

    @JvmField
    val rotationListener = RotationListener(context, 3)

    /** The orientation that the screen was turned to and that the phone has to reach. */
    @JvmField
    var flags: Int = 0

    init {
        // Both back-references are set before the observer is registered, so any change that it
        // delivers already finds this monitor.
        screenshotObserver.owner = this
        rotationListener.pendingRunner = this
        (screenshotObserver.source as ContentResolver)
            .registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, screenshotObserver)
    }

    /** Only the value 1 of the system setting counts as on; an unreadable setting counts as off. */
    fun isAutoRotateEnabled(): Boolean =
        try {
            Settings.System.getInt(context.contentResolver, "accelerometer_rotation") == 1
        } catch (e: Exception) {
            false
        }
}

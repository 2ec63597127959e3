// Stand-in for Facebook's suggested-events ViewObserver (private constructor and fields in facebook-core): one global-layout listener per activity, keyed by the activity's hash.
package app.tracking

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class LayoutWatcher(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityRef = WeakReference(activity)
    val attached = AtomicBoolean(false)

    override fun onGlobalLayout() {
        process()
    }

    /** The stand-in has no suggested-event rules to match the layout against, so a layout pass changes nothing. */
    fun process() {
    }

    companion object {
        @JvmField
        val WATCHERS = HashMap<Int, LayoutWatcher>()
    }
}

// Stands in for JankStats' (androidx.metrics) internal frame-metrics delegator as app.workout.review.ValueHolder uses it: the
// activities whose windows it listens to (weakly held) and the one frame-metrics listener it added to them. The constructor's
// number is the compiled code's (ValueHolder's default holder).
package tracing

import android.app.Activity
import android.view.Window
import java.lang.ref.WeakReference

class FrameMetricsTracker(@JvmField val kind: Int) {
    @JvmField
    val activities = ArrayList<WeakReference<Activity>>()

    @JvmField
    var listener: Window.OnFrameMetricsAvailableListener? = null
}

// Stand-in for Compose UI's internal AndroidComposeView as the merged hover-exit runnable (dispatch.TaskRunnable's last
// kind) and the drag-shadow start (app.workout.review.WorkoutSessionReference) use it: a View holding the last motion
// event (p1) and its time (q1); G sends a copy of an event with the given action and time through the view's own
// dispatch (hover and other pointer-less actions as generic motion, the rest as touch).
package z1

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class u_2(context: Context) : View(context) {
    @JvmField var p1: MotionEvent? = null
    @JvmField var q1: Long = 0L

    fun G(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val copy = MotionEvent.obtain(event.downTime, eventTime, action, event.x, event.y, event.metaState)
        try {
            if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER ||
                action == MotionEvent.ACTION_HOVER_EXIT
            ) {
                dispatchGenericMotionEvent(copy)
            } else {
                dispatchTouchEvent(copy)
            }
        } finally {
            copy.recycle()
        }
    }
}

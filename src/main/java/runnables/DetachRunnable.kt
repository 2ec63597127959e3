package runnables

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.H_2

/**
 * AttachStateWatcher's task (kind 9) posted when the watched view leaves its window: the view's layout and
 * focus watchers leave its tree observer, so they no longer report its visibility.
 */
class DetachRunnable(
    val view: View,
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener,
    val ref: H_2,
    val kind: Int
) : Runnable {
    override fun run() {
        val observer = view.viewTreeObserver
        observer.removeOnGlobalLayoutListener(globalLayoutListener)
        observer.removeOnWindowFocusChangeListener(windowFocusListener)
    }
}

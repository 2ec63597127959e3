/*
 * On detach, posts a DetachRunnable with both watchers and ref to the view, then removes itself so
 * it fires for one detach only.
 */
package app.contracts

import android.view.View
import kotlin.jvm.internal.H_2
import runnables.DetachRunnable

class AttachStateWatcher(
    val view: View,
    val globalLayoutListener: GlobalLayoutWatcher,
    val windowFocusListener: WindowFocusWatcher,
    val ref: H_2
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.post(DetachRunnable(v, globalLayoutListener, windowFocusListener, ref, 9))
        view.removeOnAttachStateChangeListener(this)
    }
}

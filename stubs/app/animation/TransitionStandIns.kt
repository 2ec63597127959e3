// Stand-ins for androidx.transition internals that app.animation.AnimatorCallback (merged animator listeners in compiled
// form) calls: a scroll target told of its animation's start, end and cancel (kind 0), and a seekable view state whose
// progress is put at the end before its end listeners are told (kind 1).
package app.animation

import android.view.View

/** Told when its animation starts, ends or is cancelled. */
interface ScrollTarget {
    fun onStart()
    fun onEnd()
    fun onCancel()
}

/** A view's seekable state: its progress holder and the listeners told when it ends. */
class ViewState {
    /** Holds the state's progress (0 to 1). */
    class Progress {
        var value: Float = 0f
            private set

        fun setProgress(progress: Float) {
            value = progress
        }
    }

    val impl: Progress = Progress()
    val endListeners: MutableList<(View) -> Unit> = ArrayList()
}

object TransitionUtils {
    /** Tells [state]'s end listeners that it ended on [view]. */
    fun dispatchEnd(view: View, state: ViewState) {
        state.endListeners.toList().forEach { it(view) }
    }
}

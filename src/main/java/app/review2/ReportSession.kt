package app.review2

import android.animation.ValueAnimator
import android.view.View

/**
 * The muscle-review done page's session (WorkoutDoneBuildMuscleReviewFragment): the animators its
 * focus-area reveal starts ([first], [animators]; the page cancels them when its view goes) and the
 * body-figure binding they animate ([second]; SuspendActionLambda kind 10 reads both).
 *
 * As the keyboard watcher (app.ime), it holds the activity's root [view], the popup's [anchorView] (TaskDispatcher
 * 19) and the [slot] that KeyboardVisibilityListener and ImeAnimationCallback tell each keyboard height. The
 * activities dialogs' ReportSession(activity, owner, callback), which sets the watcher up through ObserverAdapter
 * kind 0, waits for ObserverAdapter to compile (see /work/notes/plumbing.md, plumb12).
 */
class ReportSession(@JvmField val second: Any?) {
    @JvmField
    val animators = ArrayList<ValueAnimator>()

    val first: Any get() = animators

    /** The activity's root view: its height and insets are measured against the popup's frame. */
    lateinit var view: View

    /** Receives each keyboard height. */
    lateinit var slot: Slot

    /** The view the popup is shown at. */
    val anchorView: View get() = view

    fun interface Slot {
        fun onInsetsChanged(height: Int, navigationBarHeight: Int, animated: Boolean)
    }
}

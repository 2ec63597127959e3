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
 * activities dialogs' ReportSession(activity, owner, callback) (KeyboardWatcher.kt) sets the watcher up through
 * ObserverAdapter kind 0.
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

    /**
     * As the SDK's event-upload session (BackgroundTask kind 2): [state] holds the records being
     * sent, [scheduler] is told each upload's result (through firebase.messaging.p_2 on the event
     * bus), and complete() ends the session.
     */
    class UploadState {
        @JvmField val records = ArrayList<Any?>()
    }

    @JvmField var scheduler: ((UploadState, Boolean) -> Unit)? = null

    @JvmField val state = UploadState()

    @JvmField var completed = false

    fun complete() {
        completed = true
    }

    fun interface Slot {
        fun onInsetsChanged(height: Int, navigationBarHeight: Int, animated: Boolean)
    }
}

package app.review2

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import app.ime.KeyboardVisibilityListener
import app.ime.ObserverAdapter
import kotlin.jvm.internal.Ref

/**
 * The muscle-review done page's session (WorkoutDoneBuildMuscleReviewFragment): the animators its
 * focus-area reveal starts ([first], [animators]; the page cancels them when its view goes) and the
 * body-figure binding they animate ([second]; SuspendActionLambda kind 10 reads both).
 *
 * As the keyboard watcher (app.ime), it holds the activity's root [view], the popup's [anchorView] (TaskDispatcher
 * 19) and the [slot] that KeyboardVisibilityListener and ImeAnimationCallback tell each keyboard height; the
 * activities dialogs build it as ReportSession(activity, owner, callback), which sets the watcher up through
 * ObserverAdapter kind 0.
 */
class ReportSession(@JvmField val second: Any?) {
    @JvmField
    val animators = ArrayList<ValueAnimator>()

    /**
     * The activities add/edit dialogs' keyboard watcher (ReportSession(activity, owner, callback)): a zero-width popup
     * over the activity's content follows the visible frame on each layout (KeyboardVisibilityListener), and each
     * keyboard height reaches [callback] through the [slot] (the edit dialog's MultiLambda 14 takes the height, the
     * navigation bar's height and whether it animates; the add dialog's block takes nothing). ObserverAdapter kind 0
     * starts it on the owner's ON_CREATE and ends it on ON_DESTROY.
     */
    constructor(activity: Activity, owner: LifecycleOwner, callback: Any) : this(null) {
        view = activity.findViewById(android.R.id.content)
        slot = Slot { height, navigationBarHeight, animated ->
            @Suppress("UNCHECKED_CAST")
            when (callback) {
                is Function3<*, *, *, *> -> (callback as (Any?, Any?, Any?) -> Any?)(height, navigationBarHeight, animated)
                is Function0<*> -> callback()
            }
        }
        val container = FrameLayout(activity)
        val popup = PopupWindow(container, 0, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        val listener = KeyboardVisibilityListener(
            container, Rect(), this, activity.resources.displayMetrics.heightPixels, Ref.IntRef()
        )
        owner.lifecycle.addObserver(ObserverAdapter(container, listener, this, popup, owner, 0))
    }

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

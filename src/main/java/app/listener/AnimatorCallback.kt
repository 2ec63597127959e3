/*
 * Reacts to animator lifecycle events for the workout-ready screen, with the integer mode choosing
 * the behavior. The three constructor values are untyped and are cast inside each branch, so a
 * mode paired with values of the wrong types throws ClassCastException only when that event fires.
 * Mode 0 finishes the progress bar, mode 1 runs callbacks around a Lottie animation, and mode 2
 * reveals three views.
 */
package app.listener

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.animation4.LottieViewHolder
import app.util9.AppUtils
import com.google.android.material.button.MaterialButton
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

class AnimatorCallback(
    private val target: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val mode: Int
) : Animator.AnimatorListener {

    /**
     * Fixes mode 2 and maps the views onto the slots its start branch casts: the RecyclerView to
     * target, the button to secondary and the TextView to tertiary.
     */
    constructor(textView: TextView, recyclerView: RecyclerView, button: MaterialButton) : this(
        target = recyclerView,
        secondary = button,
        tertiary = textView,
        mode = 2
    )

    private fun ignoreAnimatorF(animator: Animator) {}
    private fun ignoreAnimatorE(animator: Animator) {}
    private fun ignoreAnimatorD(animator: Animator) {}
    private fun ignoreAnimatorC(animator: Animator) {}
    private fun ignoreAnimatorB(animator: Animator) {}
    private fun ignoreAnimatorA(animator: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val frag = target as WorkoutReadyFragment
                // Views are touched only while the fragment is resumed, so an animation ending
                // after the user has left does nothing.
                if (frag.isResumed) {
                    val pb = secondary as ProgressBar
                    pb.progress = 5000
                    val btn = tertiary as TextView
                    btn.text = AppUtils.getLocalizedString(R.string.workout_ready_button_failed)
                }
            }
            1 -> {
                val holder = secondary as LottieViewHolder
                val progress = holder.lottieView.progress
                // An Animator also calls onAnimationEnd after a cancel, so the callback runs only
                // when the Lottie view has really reached its last frames.
                if (progress >= 0.99f) {
                    val callback = tertiary as () -> Unit
                    callback.invoke()
                }
            }
            else -> Unit
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            1 -> {
                // In mode 1 the target slot holds the start callback and tertiary holds the end
                // callback.
                val callback = target as () -> Unit
                callback.invoke()
            }
            2 -> {
                val btn = tertiary as TextView
                btn.visibility = View.VISIBLE
                val pb = target as RecyclerView
                pb.visibility = View.VISIBLE
                val container = secondary as MaterialButton
                container.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

}

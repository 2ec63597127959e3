package app.callbacks

import android.animation.ValueAnimator
import app.clip.ClipView
import app.clip.ClipColorUpdater
import app.workout.review.FeedbackOverlayView

/**
 * The delayed steps that views post to themselves, with the value they captured when posting. Kind 5 (ClipView, a
 * second after the crop frame stops moving): the mask fades from the colour it had back to the resting dim colour
 * (ClipColorUpdater kind 1). Kind 6 (FeedbackOverlayView, 500 ms before a feedback ends): the body-finished callback
 * runs if that presentation (its generation) is still the one playing.
 */
class DelayedRunnable(val target: Any, val value: Int, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val view = target as ClipView
                view.animator?.cancel()
                val animator = ValueAnimator.ofInt(value, view.dimColor)
                animator.duration = 500
                animator.addUpdateListener(ClipColorUpdater(view, 1))
                view.animator = animator
                animator.start()
            }
            else -> (target as FeedbackOverlayView).fireBodyFinishedIfCurrent(value)
        }
    }
}

package yh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView

/*
 * The module player page's (module.workout.player.WorkoutPlayFragment) countdown and progress animations: the page
 * starts each animator, keeps it here so that the next one cancels it, and cancels both when its view goes.
 */

/** The countdown's number view and its "ready" view, with the animator currently running on each. */
class CountdownAnimator(val countdownView: TextView, val readyView: TextView) {
    var readyAnimator: ValueAnimator? = null
    var numberAnimator: ValueAnimator? = null

    /** One number's pop: the number shrinks from 1.5 to its size while it fades in, in half a second. */
    fun createNumberAnimator(): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500
        addUpdateListener {
            val fraction = it.animatedValue as Float
            countdownView.alpha = fraction
            countdownView.scaleX = 1.5f - 0.5f * fraction
            countdownView.scaleY = 1.5f - 0.5f * fraction
        }
    }
}

/** "Ready" fades in from its start; at its end the animator is done. */
class ReadyEndListener(private val countdown: CountdownAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        countdown.readyView.alpha = 0f
        countdown.readyView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (countdown.readyAnimator === animation) countdown.readyAnimator = null
    }
}

/** Shows [number] on the countdown view while its pop runs. */
class CountdownNumberListener(private val countdown: CountdownAnimator, private val number: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        countdown.countdownView.text = number.toString()
        countdown.countdownView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (countdown.numberAnimator === animation) countdown.numberAnimator = null
    }
}

/** The countdown's last pop (zero): the number view goes when it ends. */
class CountdownEndListener(private val countdown: CountdownAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        countdown.countdownView.text = "0"
        countdown.countdownView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        countdown.countdownView.visibility = View.GONE
        if (countdown.numberAnimator === animation) countdown.numberAnimator = null
    }
}

/**
 * The page's progress bar over the seconds of the current stage: [update] moves it to the seconds done (total less
 * left, left below zero counting as zero) over the next second, or at once when the stage [restart]s.
 */
class ProgressAnimator(private val progressBar: ProgressBar) {
    var animator: ValueAnimator? = null

    fun update(left: Int, total: Int, restart: Boolean) {
        val max = total.coerceAtLeast(1) * 1000
        val target = (total - left.coerceAtLeast(0)).coerceIn(0, total.coerceAtLeast(1)) * 1000
        progressBar.max = max
        animator?.cancel()
        animator = null
        if (restart) {
            progressBar.progress = target
            return
        }
        animator = ValueAnimator.ofInt(progressBar.progress, target).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { progressBar.progress = it.animatedValue as Int }
            start()
        }
    }
}

/*
 * Counts a TextView from 0 up to a target in three ValueAnimators played one after another, each
 * writing its frames through CounterUpdateListener. When attached as a listener to another
 * animator, every start or repeat of that animator makes both views visible and restarts the set.
 */
package app.activities3

import B2.b0_2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.TextView

class CounterAnimator(
    count: Int,
    val timeView: TextView,
    val minuteTextView: TextView
) : AnimatorListenerAdapter() {
    val animation: AnimatorSet

    init {
        // counts up to the target in three parts: 35%, 65% and the rest
        val animator = ValueAnimator.ofInt(0, (count * 0.35).toInt())
        animator.addUpdateListener(CounterUpdateListener(timeView, 0))
        animator.setDuration(520L)
        animator.setStartDelay(1900L)
        val secondPartAnimator = ValueAnimator.ofInt((count * 0.35).toInt(), (count * 0.65).toInt())
        secondPartAnimator.addUpdateListener(CounterUpdateListener(timeView, 1))
        secondPartAnimator.setDuration(440L)
        secondPartAnimator.setStartDelay(460L)
        val thirdPartAnimator = ValueAnimator.ofInt((count * 0.65).toInt(), count)
        thirdPartAnimator.addUpdateListener(CounterUpdateListener(timeView, 2))
        thirdPartAnimator.setDuration(360L)
        thirdPartAnimator.setStartDelay(540L)
        val set = AnimatorSet()
        // In sequence, each start delay comes before its own part, so one run lasts
        // 1900+520+460+440+540+360 = 4220 ms.
        set.playSequentially(animator, secondPartAnimator, thirdPartAnimator)
        set.addListener(b0_2(3, timeView, minuteTextView))
        this.animation = set
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        minuteTextView.visibility = 0
        timeView.visibility = 0
        this.animation.start()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        minuteTextView.visibility = 0
        timeView.visibility = 0
        this.animation.start()
    }
}

package B2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The app's merged animator listener under this short name, built as `b0_2(kind, first, second)`.
 * Kind 3: the calorie counter's set (app.activities3.CounterAnimator): when the count ends, the
 * counted number and its caption stay shown.
 */
class b0_2(@JvmField val kind: Int, @JvmField val first: View, @JvmField val second: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        first.visibility = View.VISIBLE
        second.visibility = View.VISIBLE
    }
}

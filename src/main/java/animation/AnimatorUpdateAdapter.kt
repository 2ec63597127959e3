package animation

import android.animation.ValueAnimator
import android.view.View

/**
 * An animator's update listener for several call sites; [kind] picks what it does.
 * Kind 4 (the lucky-draw screen's reveal, app.dispatch4.TaskDispatcher): each view's alpha follows the animated value.
 */
class AnimatorUpdateAdapter(val target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            4 -> {
                val alpha = animation.animatedValue as Float
                for (view in target as List<*>) (view as View).alpha = alpha
            }
            else -> throw IllegalArgumentException("AnimatorUpdateAdapter kind $kind")
        }
    }
}

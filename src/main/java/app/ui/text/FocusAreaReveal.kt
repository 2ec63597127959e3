package app.ui.text

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import animator.AnimatorFactory

// The muscle-review page's focus-area reveal (SuspendActionLambda kind 10): the body figure fades in while sliding up, then
// the selected areas fade in. Written from that kind's calls and comments.

object AnimatorUtils {
    /** A float animator through [values] over [duration] ms ([defaults]: the compiled call's default-argument mask). */
    @JvmStatic
    fun ofFloat(duration: Long, values: FloatArray, defaults: Int): ValueAnimator = AnimatorFactory.ofFloat(duration, values)
}

/** Fades [view] in with the animated value while it slides up from [offset] px below its place. */
class SlideUpdateListener(@JvmField val view: View, @JvmField val offset: Int, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.alpha = value
        view.translationY = offset * (1f - value)
    }
}

/** Shows [view] when its reveal starts (it waits invisible until then). */
class RootAnimatorListener(@JvmField val view: View, @JvmField val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/** Sets each of [views]' alpha to the animated value. */
class ViewsUpdateListener(@JvmField val kind: Int, @JvmField val views: List<View>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        for (view in views) view.alpha = value
    }
}

/** Kind 1 shows [views] as the reveal starts; kind 0 leaves them fully opaque when it ends. */
class ViewsAnimatorListener(@JvmField val kind: Int, @JvmField val views: List<View>) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) for (view in views) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) for (view in views) view.alpha = 1f
    }
}

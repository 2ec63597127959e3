package animation

import android.animation.ValueAnimator
import android.view.View
import app.fragment.BindingFragment
// The page's binding is the one HeartDetectFragment makes (DetectViewBinding), named HeartDetectBinding here.
import databinding.DetectViewBinding as HeartDetectBinding

/**
 * An animator's update listener for several call sites; [kind] picks what it does.
 * Kind 2 (the heart-rate page's 30 s measuring bar, app.listener.ProgressAnimationTask as ProgressUpdateListener): the
 * bar's progress follows the animated value.
 * Kind 4 (the lucky-draw screen's reveal, app.dispatch4.TaskDispatcher): each view's alpha follows the animated value.
 */
class AnimatorUpdateAdapter(val target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> {
                // target is the HeartDetectFragment.
                val fragment = target as BindingFragment<*>
                (fragment.binding as HeartDetectBinding).progressBar.progress = animation.animatedValue as Int
            }
            4 -> {
                val alpha = animation.animatedValue as Float
                for (view in target as List<*>) (view as View).alpha = alpha
            }
            else -> throw IllegalArgumentException("AnimatorUpdateAdapter kind $kind")
        }
    }
}

/** The same merged update listener under the name ProgressAnimationTask imports. */
typealias ProgressUpdateListener = AnimatorUpdateAdapter

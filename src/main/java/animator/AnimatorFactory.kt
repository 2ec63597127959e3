package animator

import android.animation.ValueAnimator

/** Value animators of the offer screens' fades and slides. */
object AnimatorFactory {
    /** A float animator through [values] over [duration] ms. */
    @JvmStatic
    fun ofFloat(duration: Long, values: FloatArray): ValueAnimator =
        ValueAnimator.ofFloat(*values).setDuration(duration)
}

package anim

import android.animation.ValueAnimator

/**
 * A float ValueAnimator over the given values, running for the given milliseconds; the workout done pages set
 * its delay, interpolator and listeners and start it.
 */
fun createFloatAnimator(duration: Long, values: FloatArray): ValueAnimator =
    ValueAnimator.ofFloat(*values).setDuration(duration)

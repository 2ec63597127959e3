/*
 * Copies each animated Int into BlurSnapshot.flags, applies the blur with it and reports flags /
 * 25 as progress, so 25 gives 1.0 and 10 gives 0.4. Any index other than 0 also drops the bitmap
 * once flags reaches 0, as the dismiss animation does.
 */
package app.plan.ui

import android.animation.ValueAnimator
import app.db.query.BlurSnapshot
import progress.ProgressCallback

class ProgressAnimationListener(val index: Int, val controller: BlurSnapshot) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (index != 0) {
            val intValue = animation.animatedValue as Int
            controller.flags = intValue
            controller.applyBlur(intValue)
            (controller.listener as ProgressCallback).invoke(controller.flags.toFloat() / 25)
            if (controller.flags == 0) {
                controller.bitmap = null
            }
        } else {
            val intValue2 = animation.animatedValue as Int
            controller.flags = intValue2
            controller.applyBlur(intValue2)
            (controller.listener as ProgressCallback).invoke(controller.flags.toFloat() / 25)
        }
    }
}

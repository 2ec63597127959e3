/*
 * Updates a progress bar and its label, or fades a label and button, on each animation frame, with
 * kind choosing how. Kinds 0 to 3 compute the percent from the bar's max and kinds 4 and 5 from a
 * fixed 5000. Any other kind, including the 6 set by the button constructor, expects a Float
 * value.
 */
package app.listener

import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton

class ProgressAnimatorListener private constructor(
    val target: View,
    val label: TextView,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    constructor(target: ProgressBar, label: TextView, kind: Int) : this(target as View, label, kind)

    constructor(label: TextView, target: MaterialButton) : this(target, label, 6)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0, 1, 2, 3 -> {
                val value = animation.animatedValue as Int
                val progressBar = target as ProgressBar
                progressBar.progress = value
                // Example: a value of 2500 with max 5000 shows 50%.
                label.text = "${((value * 100).toLong() / progressBar.max)}%"
            }

            4, 5 -> {
                val value = animation.animatedValue as Int
                (target as ProgressBar).progress = value
                label.text = "${(value * 100) / 5000}%"
            }

            else -> {
                val alpha = animation.animatedValue as Float
                label.alpha = alpha
                (target as MaterialButton).alpha = alpha
            }
        }
    }
}

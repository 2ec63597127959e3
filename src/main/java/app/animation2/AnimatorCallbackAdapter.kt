package app.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import life.enerjoy.justfit.R

/**
 * Acts at an animation's end: onEnd when given, else the kind's action on target.
 * Kind 3 runs a callback; 5 puts the start label on a download's button once its progress is full;
 * 6, 7, 8, 12 and 18 (fade-outs) remove the fragment; 14 finishes the activity; 17 goes back.
 */
class AnimatorCallbackAdapter(val target: Any?, val kind: Int) : AnimatorListenerAdapter() {

    private var onEnd: (() -> Unit)? = null

    constructor(onEnd: () -> Unit) : this(null, -1) {
        this.onEnd = onEnd
    }

    override fun onAnimationEnd(animation: Animator) {
        val end = onEnd
        if (end != null) {
            end()
            return
        }
        when (kind) {
            3 -> (target as () -> Any?).invoke()
            5 -> (target as TextView).setText(R.string.general_start)
            6, 7, 8, 12, 18 -> {
                val fragment = target as Fragment
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            14 -> (target as Activity).finish()
            17 -> (target as Fragment).activity?.onBackPressed()
            else -> throw IllegalStateException("AnimatorCallbackAdapter kind $kind")
        }
    }
}

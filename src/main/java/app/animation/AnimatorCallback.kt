/*
 * Routes animator start, end and cancel events by a numeric kind, which also fixes how target and
 * owner are cast. Kind 0 forwards all three events to a ScrollTarget. Kind 1 completes a ViewState
 * on end. Kind 2 tracks running animators on an AnimatorHost. Any other kind hides two TextViews
 * on end.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import app.transition.AnimatorHost

class AnimatorCallback : AnimatorListenerAdapter {
    val kind: Int
    val target: Any
    val owner: Any

    constructor(kind: Int, view: View, owner: Any) : super() {
        this.kind = kind
        this.owner = owner
        this.target = view
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> (owner as ScrollTarget).onCancel()
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> (owner as ScrollTarget).onEnd()
            1 -> {
                val d = owner as ViewState
                // Progress is set to 1 before the end is dispatched, so the ViewState is already
                // complete when it is handled.
                d.impl.setProgress(1.0f)
                TransitionUtils.dispatchEnd(target as View, d)
            }
            2 -> {
                val t = target as AnimatorHost
                val runnable = owner as ArrayMap<Animator, Any?>
                // The finished animator leaves both the map passed in and the host's list that it
                // joined on start.
                runnable.remove(animator)
                t.currentAnimators.remove(animator)
            }
            else -> {
                super.onAnimationEnd(animator)
                (owner as TextView).visibility = View.INVISIBLE
                (target as TextView).visibility = View.INVISIBLE
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> (owner as ScrollTarget).onStart()
            2 -> (target as AnimatorHost).currentAnimators.add(animator)
            else -> super.onAnimationStart(animator)
        }
    }

    constructor(target: AnimatorHost, animations: ArrayMap<Animator, Any?>) : super() {
        this.kind = 2
        this.target = target
        this.owner = animations
    }
}

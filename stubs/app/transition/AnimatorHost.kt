// Stand-in for androidx.transition's Transition as app.animation.AnimatorCallback kind 2 (the transition's animator
// listener in compiled form) reaches its package-private list of running animators: a holder of that list.
package app.transition

import android.animation.Animator

open class AnimatorHost {
    /** The animators running now (the listener adds one on start and removes it on end). */
    val currentAnimators: ArrayList<Animator> = ArrayList()
}

// Stands in for Compose animation-core's Transition internals (its private animation and child-transition lists and
// animateTo's frame loop), as MultiCaseLambda kinds 15-18 (the DisposableEffects of animateTo, createChildTransition,
// createDeferredAnimation and animateValue) use them: n0_2 a transition (i its animations, j its child transitions),
// m0_2 an animation state of one, j0_2 a deferred animation (data: the animation state it created, if any).
package j0

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue

class n0_2 {
    @JvmField
    val i = mutableStateListOf<m0_2>()

    @JvmField
    val j = mutableStateListOf<n0_2>()

    /** Frame time of the first frame, Long.MIN_VALUE until one came. */
    var startTimeNanos = Long.MIN_VALUE

    var playTimeNanos by mutableLongStateOf(0L)

    var isSeeking = false

    /** One frame: the play time since the first frame, handed on to the animations and child transitions. */
    fun onFrame(frameTimeNanos: Long) {
        if (startTimeNanos == Long.MIN_VALUE) startTimeNanos = frameTimeNanos
        playTimeNanos = frameTimeNanos - startTimeNanos
        for (animation in i) animation.playTimeNanos = playTimeNanos
        for (child in j) child.onFrame(frameTimeNanos)
    }
}

class m0_2 {
    var playTimeNanos by mutableLongStateOf(0L)
}

class j0_2 {
    var data: m0_2? = null
}

/** An infinite transition's animation state (animation-core InfiniteTransition.TransitionAnimationState). */
class D_2 {
    var playTimeNanos by mutableLongStateOf(0L)
}

/** An infinite transition's animations (its private list): b adds one (MultiCaseLambda kind 14). */
class AnimationStates : ArrayList<D_2>() {
    fun b(state: D_2) {
        add(state)
    }
}

/** An infinite transition's animations and its flag that they changed (animation.F_2 holds them). */
interface InfiniteTransitionState {
    val a: AnimationStates
    val b: androidx.compose.runtime.MutableState<Boolean>
}

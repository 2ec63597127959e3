// Stands in for Compose animation-core's Transition internals (its private animation and child-transition lists and
// animateTo's frame loop), as MultiCaseLambda kinds 15-18 (the DisposableEffects of animateTo, createChildTransition,
// createDeferredAnimation and animateValue) use them: n0_2 a transition (i its animations, j its child transitions),
// m0_2 an animation state of one, j0_2 a deferred animation (data: the animation state it created, if any); DrawingFunction
// variant 2 runs a frame of it in compiled form (g start-time state, a the running flag, g() isSeeking, n play time, h frame).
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

    /** The start time's state (g.b its record: the frame time of the first frame, Long.MIN_VALUE until one came). */
    @JvmField
    val g = StartTimeState()

    /** The transition state (a.b: whether it runs; set at the first frame). */
    @JvmField
    val a = TransitionRunState()

    var startTimeNanos: Long
        get() = g.b.c
        set(value) = g.f(value)

    var playTimeNanos by mutableLongStateOf(0L)

    var isSeeking = false

    /** One frame: the play time since the first frame, handed on to the animations and child transitions. */
    fun onFrame(frameTimeNanos: Long) {
        if (startTimeNanos == Long.MIN_VALUE) startTimeNanos = frameTimeNanos
        playTimeNanos = frameTimeNanos - startTimeNanos
        for (animation in i) animation.playTimeNanos = playTimeNanos
        for (child in j) child.onFrame(frameTimeNanos)
    }

    /** isSeeking, as the compiled frame step (DrawingFunction variant 2) reads it. */
    fun g(): Boolean = isSeeking

    /** Sets the play time. */
    fun n(playTime: Long) {
        playTimeNanos = playTime
    }

    /** The frame at [playTime] handed on to the animations and child transitions ([scaleToEnd]: animations are not scaled). */
    @Suppress("UNUSED_PARAMETER")
    fun h(playTime: Long, scaleToEnd: Boolean) {
        for (animation in i) animation.playTimeNanos = playTime
        for (child in j) child.h(playTime, scaleToEnd)
    }
}

/** A transition's start time as a state: b its record, f sets it. */
class StartTimeState {
    @JvmField
    val b = M0.M0_2(Long.MIN_VALUE)

    fun f(value: Long) {
        b.c = value
    }
}

/** The transition state's running flag (b). */
class TransitionRunState {
    @JvmField
    val b: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(false)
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

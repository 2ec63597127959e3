// Library names and stand-ins for material's ripple internals merged into app.ui.selection.StepCollector kind 1:
// RippleAlpha is the public material-ripple class; RippleHolder stands in for the internal ripple node, StateLayer for its
// internal state layer, RippleSpecs.defaultTween for its internal default tween.
package ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import app.activity.coroutine.ActivityEvent

typealias RippleAlpha = androidx.compose.material.ripple.RippleAlpha

/** The ripple node's state: presses it draws, presses queued until it is ready, and its lazily made state layer. */
class RippleHolder(var bounded: Boolean, var alphaProvider: () -> androidx.compose.material.ripple.RippleAlpha) {
    /** Set once the node has its size; presses before that wait in [pendingInteractions]. */
    var isReady: Boolean = false
    val pendingInteractions: MutableList<ActivityEvent.ActivityAdded> = ArrayList()
    /** The presses the ripple draws. */
    val presses: MutableList<ActivityEvent.ActivityAdded> = ArrayList()
    var stateLayer: StateLayer? = null
    /** Asks for a redraw (the node's draw invalidation). */
    var onInvalidateDraw: () -> Unit = {}

    fun handlePress(press: ActivityEvent.ActivityAdded) {
        presses.add(press)
        onInvalidateDraw()
    }
}

/** The hover/focus/drag layer: the interactions held, the one shown and its animated alpha. */
class StateLayer {
    var bounded: Boolean = false
    lateinit var alphaProvider: () -> androidx.compose.material.ripple.RippleAlpha
    lateinit var animatedAlpha: Animatable<Float, AnimationVector1D>
    var interactions: MutableList<ActivityEvent> = ArrayList()
    var currentInteraction: ActivityEvent? = null
}

object RippleSpecs {
    /** The state layer's default fade: 15 ms, linear. */
    val defaultTween: TweenSpec<Float> = TweenSpec(durationMillis = 15, easing = LinearEasing)
}

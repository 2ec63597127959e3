// Stands in for Compose animation-core's SeekableTransitionState internals that app.subscribe.SelectionState kind 2 (its
// total-duration observer) reads: the state's total duration, the calculation that observed reads rerun, the running seek
// animation, and the companion's snapshot observer with its change callback. The served library keeps them internal.
package animation

import androidx.compose.animation.core.AnimationVector1D
import snapshot.LockSet

/** The seekable state's duration part (named ViewModel by the importer). */
class ViewModel {
    var totalDurationNanos = 0L
    /** Recomputes totalDurationNanos from the transition's animations. */
    var durationCalculation: () -> Unit = {}
    var currentAnimation: SeekingAnimation? = null
    /** The fraction of the transition played so far, and the play time it stands for. */
    var fraction = 0f
    var playTimeNanos = 0L

    fun finishCurrentAnimation() {
        currentAnimation = null
    }

    /** Keeps the fraction and moves the play time to it within the new total. */
    fun refreshProgress() {
        playTimeNanos = Math.round(fraction.toDouble() * totalDurationNanos)
    }
}

/** One running seek animation: how far it is, its length, the velocity it started with and where it started. */
class SeekingAnimation {
    var progressNanos = 0L
    var durationNanos = 0L
    var initialVelocity: AnimationVector1D? = null
    var specDurationNanos = 0L
    var startValue = AnimationVector1D(0f)
}

/** The companion's observer of the duration reads and the callback that reruns a state's calculation when they change. */
object TransitionDurationObserver {
    val observer: Lazy<LockSet> = lazy { LockSet { it() } }
    val onDurationChanged: (ViewModel) -> Unit = { it.durationCalculation() }
}

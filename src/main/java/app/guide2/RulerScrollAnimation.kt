package app.guide2

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/** Scrolls [target] by [velocity] pixels with a default spring. */
class RulerScrollAnimation(
    val variant: Int,
    val target: ScrollableState,
    val velocity: Float,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form (SnapOffsetEffect): the target, the distance, the continuation (unused) and the variant. */
    constructor(target: ScrollableState, velocity: Float, completion: kotlin.coroutines.Continuation<*>?, variant: Int) :
        this(variant, target, velocity)

    /**
     * Every variant scrolls by velocity pixels with a default spring. The value is a distance, not
     * a speed, and its sign sets the direction.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            // animateScrollBy suspends until the spring settles, so invoke returns only after the
            // scroll ends.
            0 -> target.animateScrollBy(velocity, spring())
            else -> target.animateScrollBy(velocity, spring())
        }
    }
}

/*
 * Scrolls a list to a given item index and pixel offset in repeated animated passes. runFling
 * measures the remaining distance, animates a bounded scroll amount toward it frame by frame, and
 * loops until the target is passed or the scroller stops consuming. Once the target item becomes
 * visible, a thrown ProductCombiner carries the measured distance and the current animation state
 * to the catch block, which animates the exact remainder and then snaps to index and offset.
 * isPastTarget and isOutOfBounds read the visible range of the shared state after each scroll step
 * to choose among these paths.
 */
package ui.fling

import kotlin.math.abs
import ui.anim.AnimationState
import ui.anim.animateTo
import ui.anim.copy
import ui.runtime.ScrollHolder
import ui.state.FlingDecayAnimation
import ui.unit.Density

object FlingAnimation {
    /**
     * Largest target for one pass, converted through density before use; longer distances are
     * covered over several passes.
     */
    const val MAX_VELOCITY = 2500F
    /**
     * Once a forward pass's animated value exceeds this, or a backward one falls below its
     * negative, the pass is cancelled so the next loop iteration recomputes the distance.
     */
    const val FLING_THRESHOLD = 1500F
    /**
     * Smallest pass size, so short remaining distances still move at least this far in a pass.
     */
    const val SNAP_DISTANCE = 50F

    suspend fun runFling(
        state: FlingDecayAnimation,
        index: Int,
        offset: Int,
        spacingPx: Int,
        density: Density
    ) {
        // A negative index throws IllegalArgumentException before any scrolling.
        require(index >= 0) { "Index should be non-negative" }

        try {
            val maxVelocity = with(density) {
                MAX_VELOCITY.toPx()
            }

            val flingThreshold = with(density) {
                FLING_THRESHOLD.toPx()
            }

            val snapThreshold = with(density) {
                SNAP_DISTANCE.toPx()
            }

            var continueFling = true
            var animation = AnimationState(0F)

            // If the target is already visible, the passes are skipped and control goes straight
            // to the exact-distance animation in the catch block.
            if (isOutOfBounds(state, index)) {
                throw ProductCombiner(FlingDecayAnimation.distanceTo(state, index), animation)
            }

            // Direction is fixed once from the first visible index and is used for every pass, for
            // the velocity sign and for the past-target test.
            val forward = index > state.firstVisibleItemIndex()
            // Counts passes; starting at 1 means the jump-ahead below only runs from the second
            // pass on.
            var iterations = 1

            // Loops until a frame stops the fling or the list reports no items; each pass starts a
            // new animation.
            while (continueFling && state.scrollState.layoutInfo().totalItemsCount > 0) {
                val distance = FlingDecayAnimation.distanceTo(state, index) + offset
                // The pass target is the distance itself, raised to at least snapThreshold, when
                // it is shorter than maxVelocity, and maxVelocity otherwise, with the sign taken
                // from forward. E.g. with converted values of 2500 and 50, a distance of 300 gives
                // 300, 20 gives 50 and 4000 gives 2500.
                val velocity: Float = if (abs(distance) < maxVelocity) {
                    val calculatedVelocity = abs(distance.toFloat()).coerceAtLeast(snapThreshold)
                    if (forward) calculatedVelocity else -calculatedVelocity
                } else if (forward) {
                    maxVelocity
                } else {
                    -maxVelocity
                }

                // Resets the animated value to 0 for each pass; previousValue tracks how much has
                // already been scrolled, so each frame scrolls only the increment.
                animation = animation.copy(0F)
                var previousValue = 0F
                // True when the state's velocity vector converts to a nonzero number; it is passed
                // on as sequentialAnimation.
                val sequential =
                    (animation.converter.toValue(animation.velocityVector) as Number).toFloat() != 0F

                animation.animateTo(velocity, sequentialAnimation = sequential) { scope ->
                    val scrollState = state.scrollState
                    if (!isOutOfBounds(state, index)) {
                        // Clamps the frame's value so a pass never scrolls beyond its own target
                        // in the direction of travel.
                        var coercedValue = velocity
                        if (velocity > 0F) {
                            val value = (scope.valueState.value as Number).toFloat()
                            if (!(value > velocity)) {
                                coercedValue = value
                            }
                        } else {
                            val value = (scope.valueState.value as Number).toFloat()
                            if (!(value < velocity)) {
                                coercedValue = value
                            }
                        }
                        val delta = coercedValue - previousValue
                        val consumed = state.scroller.scrollBy(delta)
                        if (!isOutOfBounds(state, index) && !isPastTarget(forward, state, index, offset)) {
                            // The scroller consumed less than it was asked to, so the list hit an
                            // edge; this ends both the pass and the outer loop.
                            if (delta != consumed) {
                                scope.cancelAnimation()
                                continueFling = false
                                return@animateTo
                            }
                            previousValue += delta
                            if (forward) {
                                if ((scope.valueState.value as Number).toFloat() > flingThreshold) {
                                    scope.cancelAnimation()
                                }
                            } else if ((scope.valueState.value as Number).toFloat() < -flingThreshold) {
                                scope.cancelAnimation()
                            }
                            // Jump closer to the target once the fling has already run a few times
                            if (forward) {
                                // When more than spacingPx items separate the last visible item
                                // from the target, the list jumps to spacingPx items before the
                                // target instead of animating across them; the backward branch
                                // mirrors this.
                                if (iterations >= 2 && index - state.lastVisibleItemIndex() > spacingPx) {
                                    scrollState.scrollToItem(index - spacingPx, 0)
                                }
                            } else if (iterations >= 2 && state.firstVisibleItemIndex() - index > spacingPx) {
                                scrollState.scrollToItem(spacingPx + index, 0)
                            }
                        }
                    }
                    // An overshoot is corrected by snapping straight to index and offset, which
                    // ends the whole fling.
                    if (isPastTarget(forward, state, index, offset)) {
                        scrollState.scrollToItem(index, offset)
                        continueFling = false
                        scope.cancelAnimation()
                        return@animateTo
                    }
                    // The target is now visible, so the remaining measured distance and this
                    // animation are handed to the catch block for a final exact scroll.
                    if (isOutOfBounds(state, index)) {
                        throw ProductCombiner(FlingDecayAnimation.distanceTo(state, index), animation)
                    }
                }

                iterations++
            }
        } catch (found: ProductCombiner) {
            // The final phase animates from 0 to the measured distance plus offset, clamped so it
            // never overshoots. It then snaps to index and offset, so partial consumption cannot
            // leave the list short.
            val animation = found.animationState.copy(0F)
            val target = (found.offset + offset).toFloat()
            var previousValue = 0F
            val sequential =
                (animation.converter.toValue(animation.velocityVector) as Number).toFloat() != 0F

            animation.animateTo(target, sequentialAnimation = sequential) { scope ->
                val value = (scope.valueState.value as Number).toFloat()
                val coercedValue = if (target > 0F) value.coerceAtMost(target) else value.coerceAtLeast(target)
                val delta = coercedValue - previousValue
                val consumed = state.scroller.scrollBy(delta)
                // Adds what the scroller actually consumed, unlike the loop above, which adds the
                // requested delta.
                previousValue += consumed
                // Stops early when the list can scroll no further.
                if (delta != consumed) {
                    scope.cancelAnimation()
                }
            }

            state.scrollState.scrollToItem(index, offset)
        }
    }

    fun isPastTarget(
        forward: Boolean,
        state: FlingDecayAnimation,
        index: Int,
        offset: Int
    ): Boolean {
        val scrollState = state.scrollState

        // Going forward, the list is past the target once the first visible item is beyond index,
        // or is index with a scroll offset greater than offset. E.g. for index 10 and offset 0,
        // first visible item 10 at offset 5 counts as past. Going backward mirrors this with
        // less-than comparisons.
        return if (forward) {
            state.firstVisibleItemIndex() > index || state.firstVisibleItemIndex() == index &&
                (scrollState.position.scrollOffset as ScrollHolder).intValue() > offset
        } else {
            state.firstVisibleItemIndex() < index || state.firstVisibleItemIndex() == index &&
                (scrollState.position.scrollOffset as ScrollHolder).intValue() < offset
        }
    }

    // True when the item at [index] lies between the first and last visible items.
    fun isOutOfBounds(state: FlingDecayAnimation, index: Int): Boolean {
        val firstVisibleItem = state.firstVisibleItemIndex()

        return index <= state.lastVisibleItemIndex() && firstVisibleItem <= index
    }
}

/*
 * Runs one of five steps picked by variant, casting its stored owner and payload, and the call
 * argument, to the types that step needs. Variants 0 and 1 set up a ValueAnimator for the done
 * fragment's text and image entrance. Variant 2 places measured children in a column, variant 3
 * advances a decay fling by one frame, and variant 4 feeds one animation frame into a scroll. Any
 * other variant draws the content with a rotated path over it. The meaning of amount depends on
 * the variant: slide distance, overlap, time scale, scroll limit or horizontal offset.
 */
package app.bridelix.animation

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import animation.cancel
import animation.valueState
import app.drawutil.DrawRestore as CanvasRestorer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import drawnode.canvas
import drawnode.currentSize
import drawnode.drawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import graphics.rotate
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.Placeable
import life.enerjoy.justfit.lanvafen.bridelix.BrideLixDoneFragment
import mathutil.Rounding
import scrolling.FlingFrameState
import androidx.compose.foundation.gestures.ScrollScope
import scrolling.ScrollingScope
import scrolling.consume

/**
 * Animation, placement and drawing step selected by [variant]
 */
class AnimationStepLambda : (Any) -> Unit {
    /**
     * Chooses the branch in invoke; it is set at construction, so one instance always runs the
     * same step.
     */
    val variant: Int
    val amount: Float
    val owner: Any
    val payload: Any

    /**
     * Takes the same fields as the next constructor in a different parameter order; both leave the
     * variant to the caller.
     */
    constructor(amount: Float, owner: Any, payload: Any, variant: Int) {
        this.variant = variant
        this.amount = amount
        this.owner = owner
        this.payload = payload
    }

    constructor(owner: Any, payload: Any, amount: Float, variant: Int) {
        this.variant = variant
        this.owner = owner
        this.payload = payload
        this.amount = amount
    }

    /**
     * Builds the fling-frame step: variant is forced to 3, amount is the duration scale, and
     * onDelta receives each frame's change in value.
     */
    constructor(flingState: FlingFrameState, amount: Float, onDelta: Function1<*, *>) {
        variant = 3
        owner = flingState
        this.amount = amount
        payload = onDelta
    }

    override fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                val fragment = owner as BrideLixDoneFragment
                val textViews = payload as List<*>
                (p1 as ValueAnimator).apply {
                    duration = 467
                    // The text starts 1200 ms after the fragment's base delay, later than the
                    // image in variant 1 at 867 ms.
                    startDelay = fragment.delayMs + 1200L
                    interpolator = PathInterpolator(0.65f, 0.08f, 0.35f, 0.95f)
                    // Listener variant 2 fades each text view in while sliding it by amount.
                    addUpdateListener(MultiTargetUpdateListener(textViews, amount, 2))
                }
            }
            1 -> {
                val fragment = owner as BrideLixDoneFragment
                val imageView = payload as ImageView
                (p1 as ValueAnimator).apply {
                    duration = 683
                    startDelay = fragment.delayMs + 867L
                    interpolator = PathInterpolator(0.65f, 0.08f, 0.35f, 0.95f)
                    // Listener variant 0 only moves the image by value times amount.
                    addUpdateListener(MultiTargetUpdateListener(imageView, amount, 0))
                }
            }
            2 -> {
                // Stacks the items vertically, each one overlapping the previous by amount
                val items = owner as ArrayList<*>
                // Shared running y position: it is read before each item and left past the last
                // one, so the caller can use it afterwards.
                val offset = payload as Ref.IntRef
                val placementScope = p1 as Placeable.PlacementScope
                val size = items.size
                var i = 0
                while (i < size) {
                    val item = items[i] as Placeable
                    i++
                    with(placementScope) { item.place(0, offset.element) }
                    val current = offset.element
                    // The next top is this top plus the height minus the overlap, truncated to
                    // Int. With heights 100 and 80, amount 20 and a start of 0, the first item
                    // goes at 0, the second at 80, and offset ends at 140.
                    offset.element = item.height - amount.toInt() + current
                }
            }
            3 -> {
                val flingState = owner as FlingFrameState
                val onDelta = payload as Function1<Any?, Any?>
                val frameTimeNanos = p1 as Long
                // Long.MIN_VALUE marks that there is no previous frame, so the first frame counts
                // zero elapsed time instead of a huge gap.
                if (flingState.lastFrameNanos == Long.MIN_VALUE) {
                    flingState.lastFrameNanos = frameTimeNanos
                }
                val startValue = flingState.value
                val startVector = AnimationVector1D(startValue)
                val scale = amount
                val target = FlingFrameState.targetVector
                // A scale of zero jumps to the decay's full duration, which reaches the final
                // value in one frame. Otherwise elapsed time is divided by the scale: 16,000,000
                // ns at scale 2 gives 8,000,000 ns of play time.
                val playTimeNanos = if (scale == 0.0f) {
                    flingState.decaySpec.durationNanos(AnimationVector1D(startValue), target, flingState.velocity)
                } else {
                    Rounding.roundToLong((frameTimeNanos - flingState.lastFrameNanos) / scale)
                }
                // Value and velocity are both computed from the current value and velocity, so
                // each frame restarts the decay from where the last frame ended.
                val newValue = (flingState.decaySpec.valueAt(playTimeNanos, startVector, target, flingState.velocity) as AnimationVector1D).value
                flingState.velocity = flingState.decaySpec.velocityAt(playTimeNanos, startVector, target, flingState.velocity) as AnimationVector1D
                flingState.lastFrameNanos = frameTimeNanos
                // Delta is the old value minus the new one, so it must be taken before value is
                // overwritten.
                val delta = flingState.value - newValue
                flingState.value = newValue
                onDelta.invoke(delta)
            }
            4 -> {
                val consumed = owner as Ref.FloatRef
                val scrollingScope = payload as ScrollingScope
                val runScope = p1 as AnimationScope<Float, AnimationVector1D>
                // target is the animated value clamped by amount. For amount 100, a current value
                // of 40 gives 40 and 120 gives 100; for amount -100, -120 gives -100. An amount of
                // 0 keeps target at 0.
                var limit = amount
                var target = 0.0f
                if (limit > 0.0f) {
                    val current = (runScope.valueState.value as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    target = limit
                } else if (limit < 0.0f) {
                    val current = (runScope.valueState.value as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    target = limit
                }
                // Only the part not yet passed on is sent, because consumed holds the total
                // already requested.
                val delta = target - consumed.element
                // Stop when the scroll was not fully consumed or the limit was reached
                if (delta != (scrollingScope.consumer as ScrollScope).consume(delta) ||
                    target != (runScope.valueState.value as Number).toFloat()
                ) {
                    runScope.cancel()
                }
                // This runs even after cancelling, so consumed tracks the requested total rather
                // than what the scroll consumer accepted.
                consumed.element += delta
            }
            else -> {
                val offsetX = amount
                val path = owner as Path
                val style = payload as Brush
                val contentDrawer = p1 as ContentDrawScope
                // The content is drawn first so the path lands on top of it.
                contentDrawer.drawContent()
                val drawScope = contentDrawer.drawScope
                val drawContext = drawScope.drawContext
                val previousSize = drawContext.currentSize()
                // The save is paired with the restore in finally, so the translate and rotate
                // never reach later drawing, even if drawPath throws.
                drawContext.canvas().save()
                try {
                    val transform = drawContext.transform as DrawTransform
                    // Shifts by amount on x, then turns 45 degrees with the pivot passed as 0L,
                    // before the path is drawn with the brush.
                    transform.translate(offsetX, 0.0f)
                    transform.rotate(45.0f, 0L)
                    drawScope.drawPath(path, style)
                } finally {
                    CanvasRestorer.restore(drawContext, previousSize)
                }
            }
        }
    }
}

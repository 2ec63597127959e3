package app.guide2

import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

/**
 * Class to map a value in the slider's scale to a value in pixels.
 */
class ScaleToOffset(
    val range: ClosedFloatingPointRange<Float>,
    val startOffset: Ref.FloatRef,
    val endOffset: Ref.FloatRef
) : (Float) -> Float {
    /**
     * Fraction is clamped, so values outside range map to the nearest offset.
     */
    override fun invoke(value: Float): Float {
        val fraction = positionFraction(range.start, range.endInclusive, value)
        // Reads the refs on every call, so later changes to the track bounds take effect.
        return lerp(startOffset.element, endOffset.element, fraction)
    }
}

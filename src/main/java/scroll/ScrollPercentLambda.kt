package scroll

import androidx.compose.foundation.ScrollState

/** How far a scroll has gone from [startPx] towards [endPx], as a fraction (the derived state of f_2.L). */
class ScrollPercentLambda(
    @JvmField val state: ScrollState,
    @JvmField val startPx: Float,
    @JvmField val endPx: Float
) : Function0<Float> {
    override fun invoke(): Float = (state.value - startPx) / (endPx - startPx)
}

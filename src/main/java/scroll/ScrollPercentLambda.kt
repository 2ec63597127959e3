package scroll

import androidx.compose.foundation.lazy.LazyListState

/**
 * How far a lazy list has scrolled from [startPx] towards [endPx], as a fraction (the derived state of f_2.L): the
 * first item's scroll offset while it is the first visible item; once it has scrolled out, the full distance.
 */
class ScrollPercentLambda(
    @JvmField val state: LazyListState,
    @JvmField val startPx: Float,
    @JvmField val endPx: Float
) : Function0<Float> {
    override fun invoke(): Float {
        val scrolled = if (state.firstVisibleItemIndex == 0) state.firstVisibleItemScrollOffset.toFloat() else endPx
        return (scrolled - startPx) / (endPx - startPx)
    }
}

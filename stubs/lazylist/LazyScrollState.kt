// Stands in for Compose foundation's LazyListState internals as its scroll delta function (onScroll) uses them
// (app.subscribe2.SwitchFunction1 kind 20): the pending scroll, the layout info state, the approach (lookahead)
// layout, the placement invalidator, the remeasurement and the scroll notification; ScrollLayoutInfo stands in for
// the internal LazyListMeasureResult (its shift without remeasure: only within the first visible item).
package lazylist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.Remeasurement

class ScrollLayoutInfo(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
    val firstVisibleItemSize: Int,
    val canScrollForward: Boolean,
    val canScrollBackward: Boolean,
) {
    /** This layout moved by [delta] pixels, or null when that leaves the first visible item (a remeasure is needed). */
    fun shiftedBy(delta: Int, updateAnimations: Boolean): ScrollLayoutInfo? {
        val offset = firstVisibleItemScrollOffset - delta
        if (offset < 0 || offset >= firstVisibleItemSize) return null
        return ScrollLayoutInfo(firstVisibleItemIndex, offset, firstVisibleItemSize, canScrollForward, canScrollBackward)
    }
}

class LazyScrollState(initial: ScrollLayoutInfo, val hasLookahead: Boolean = false) {
    var pendingScroll = 0f
    var scrolling = false
    val layoutInfoState: MutableState<ScrollLayoutInfo> = mutableStateOf(initial, neverEqualPolicy())
    var approachLayoutInfo: ScrollLayoutInfo? = null
    val placementInvalidator: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())
    var remeasurement: Remeasurement? = null

    /** The scroll applied so far, as notifyScrolled reports it. */
    var scrolledTotal = 0f
        private set

    fun currentLayoutInfo(): ScrollLayoutInfo = layoutInfoState.value

    fun canScrollForward(): Boolean = currentLayoutInfo().canScrollForward

    fun canScrollBackward(): Boolean = currentLayoutInfo().canScrollBackward

    fun applyLayoutInfo(info: ScrollLayoutInfo, lookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        if (lookingAhead) approachLayoutInfo = info else layoutInfoState.value = info
    }

    fun notifyScrolled(delta: Float, info: ScrollLayoutInfo) {
        scrolledTotal += delta
    }
}

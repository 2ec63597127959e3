package scroll

import androidx.compose.runtime.MutableState

/** The callbacks and scroll-direction states that MultiActionFunction kind 5 registers on a ScrollTracker. */
class ScrollItemListener(
    val idle: Function0<Unit>,
    val recentScrollDir: MutableState<*>,
    val preRecentScrollDir: MutableState<*>,
    val onSpeedOffsetUpdated: Function0<Unit>,
    val onRecentLazyListItemsChanged: Function1<Any?, Unit>,
    val onEffectDispose: Function1<Any?, Unit>
)

package app.boost.recipe

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.f_2

/**
 * f_2.L for a list (the recipe headers' collapse): how far [state] has scrolled through its first
 * [distance], 0 at the top and 1 once the first item has scrolled past it.
 */
@Composable
fun f_2.Companion.L(state: LazyListState, distance: Dp): Float {
    val distancePx = with(LocalDensity.current) { distance.toPx() }
    val fraction = remember(state, distancePx) {
        derivedStateOf { if (state.firstVisibleItemIndex > 0) 1f else state.firstVisibleItemScrollOffset / distancePx }
    }
    return fraction.value
}

/** [L] with the distance in dp. */
@Composable
fun f_2.Companion.L(state: LazyListState, distance: Int): Float = L(state, distance.dp)

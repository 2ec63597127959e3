package screens

import M0.callComposable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lazy lists of the app's survey screens in compiled form (app.nps.NpsScreens' step list). */
object ProgressScreenKt {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
     * userScrollEnabled, content) in compiled form; a null argument takes LazyColumn's default, and the overscroll slot
     * (the ninth) has none in the served foundation.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        val listContent = content as LazyListScope.() -> Unit
        val listState = state ?: rememberLazyListState()
        val padding = contentPadding ?: PaddingValues(0.dp)
        val arrangement = verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top
        val alignment = horizontalAlignment ?: Alignment.Start
        // userScrollEnabled's default (bit 7) is true.
        val scrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled
        if (flingBehavior == null) {
            LazyColumn(modifier ?: Modifier, listState, padding, reverseLayout, arrangement, alignment,
                userScrollEnabled = scrollEnabled, content = listContent)
        } else {
            LazyColumn(modifier ?: Modifier, listState, padding, reverseLayout, arrangement, alignment, flingBehavior,
                scrollEnabled, listContent)
        }
    }
}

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
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import app.nps.NpsViewModel
import app.nps.ScorePriority
import app.style.ColorPalette
import life.enerjoy.justfit.R

/** Lazy lists of the app's survey screens in compiled form (app.nps.NpsScreens' step list). */
object ProgressScreenKt {
    /**
     * The NPS sheet's detail step (app.nps.NpsItemLambda kind 1, under the score question): the tags of the score's
     * band (res/values/arrays.xml) as chips, the chosen ones outlined; a tap toggles the tag in the
     * view model's chosen tags, as ActionDispatcher kind 10 does, which the submit joins into NPS_Tag.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalLayoutApi::class)
    fun surveyItem(modifier: Modifier?, viewModel: NpsViewModel, composer: Composer, changed: Int) = composer.callComposable {
        val band = viewModel.priorityFlow.collectAsState().value
        val chosen = viewModel.selectedTestLabels.collectAsState().value
        val tags = stringArrayResource(
            when (band) {
                ScorePriority.High -> R.array.nps_tags_high
                ScorePriority.Mid -> R.array.nps_tags_mid
                else -> R.array.nps_tags_low
            }
        )
        FlowRow(
            modifier ?: Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (tag in tags) {
                val on = chosen.contains(tag)
                Text(
                    text = tag,
                    color = if (on) ColorPalette.primary else ColorPalette.text,
                    modifier = Modifier
                        .border(1.dp, if (on) ColorPalette.primary else Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
                        .clickable {
                            val labels = viewModel.selectedTestLabels
                            labels.value = if (labels.value.contains(tag)) labels.value - tag else labels.value + tag
                        }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                )
            }
        }
    }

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

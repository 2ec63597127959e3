package app.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.guide3.ItemRenderer
import profile.DayType

/**
 * The guide's day question list (app.guide3.GuideContentLambda kind 0): one row a DayType, drawn by ItemRenderer's
 * DayType rows (its kind 0), the [selected] one marked; a tap hands the day to [onSelect] while [enabled].
 */
class DayOptionsContent(
    val items: List<*>,
    val selected: DayType?,
    val enabled: Boolean,
    val onSelect: (Any?) -> Unit,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val renderer = ItemRenderer(items as List<Any>, selected, enabled, onSelect as (Any) -> Unit, 0)
        scope.items(items.size) { index -> renderer.g(this, index, currentComposer, 0) }
    }
}

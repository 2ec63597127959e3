package app.items

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.compose2.Question as OptionsScreen
import app.guide3.ItemRenderer

/**
 * The option screens' list content (app.guide3.BoxContentBuilder): one row a option, drawn by ItemRenderer for the
 * screen's element type. [kind] tells the screen: 2 daily life, 3 intensity, 4 exercise level, 5 bend level,
 * 6 activity choice, 7 an OptionsScreen (its options, selected by key), 8 activity preference.
 */
class OptionItems(
    val options: Any?,
    val selected: Any?,
    val enabled: Boolean,
    val onSelect: Function1<*, *>?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val items: List<Any> = when (kind) {
            7 -> (options as OptionsScreen).options as List<Any>
            else -> (options as List<*>?).orEmpty() as List<Any>
        }
        val rendererKind = when (kind) {
            2 -> 3
            3 -> 7
            4 -> 4
            5 -> 1
            6 -> 2
            7 -> 6
            else -> 5
        }
        val renderer = ItemRenderer(items, selected, enabled, onSelect as (Any) -> Unit, rendererKind)
        scope.items(items.size) { index -> renderer.g(this, index, currentComposer, 0) }
    }
}

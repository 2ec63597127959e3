package app.guide3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The activity-level page's row of items (UnitSettingsContent2): each of [items] in turn, shown as
 * [itemFormatter] gives it when that is a function of the item, else as the item's own text.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ItemCarousel(items: List<Any>, itemFormatter: Any) {
    val format = itemFormatter as? (Any) -> Any?
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(items) { item -> Text((format?.invoke(item) ?: item).toString()) }
    }
}

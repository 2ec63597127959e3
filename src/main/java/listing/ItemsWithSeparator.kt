package listing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws each item with [item] in turn (the upgrade dialog's bullet list), with a small gap between two items
 * and none after the last one.
 */
@Composable
fun List<String>.showItemsWithSeparator(item: @Composable (String) -> Unit) {
    forEachIndexed { index, text ->
        item(text)
        if (index != lastIndex) Spacer(Modifier.height(8.dp))
    }
}

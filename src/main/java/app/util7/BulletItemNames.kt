package app.util7

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.compose.BulletItems

/** The row that showItemsWithSeparator draws for each item: a bullet line of the item's text (BulletItems.BulletStyleTextA). */
val BulletItems.itemContent: @Composable ColumnScope.(Any) -> Unit
    get() = { item -> BulletStyleTextA(item.toString()) }

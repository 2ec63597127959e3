package app.ui.helpers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tappable item (the achievements page's badges and its close icon): the item runs onClick when tapped. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ActionButton

/** A guide page's bottom button (PaywallContent's next): the page's main button with the label given (none: empty). */
@Composable
fun BottomActionButton(modifier: Modifier = Modifier, text: String?, onClick: () -> Unit) =
    ActionButton(text = text ?: "", onClick = onClick, modifier = modifier)

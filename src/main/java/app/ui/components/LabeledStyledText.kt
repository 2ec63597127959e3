package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui2.StringResources

/**
 * A text that the translations may replace: the string of [trackingPrefix] (a "fnnf_service=<id>_<field>" key) where
 * one is shipped, else [text] as given (app.screens.BodyItemRenderer's boost details).
 */
@Composable
fun LabeledStyledText(text: String, trackingPrefix: String, modifier: Modifier = Modifier, style: TextStyle) {
    Text(text = StringResources.localize(text, trackingPrefix), modifier = modifier, style = style)
}

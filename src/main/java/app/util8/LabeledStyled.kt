package app.util8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * A styled label (app.review3.FeedbackViews' question line): the text in the given style and line count, cut with an
 * ellipsis; while the text is empty, the subtitle stands in for it (the card has room for one line only).
 */
@Composable
fun LabeledStyled(
    text: String,
    subtitle: () -> String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) {
    Text(text.ifEmpty { subtitle() }, modifier, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = style)
}

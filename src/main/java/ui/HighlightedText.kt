package ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * A title with its [highlight] part drawn bold (com.bumptech.glide.ComposeParcelUtils: a workout's or an action's
 * name with its subtitle); the highlight follows the text, or is the marked part when the text holds it.
 */
@Composable
fun HighlightedText(text: String, highlight: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val annotated = buildAnnotatedString {
        val at = if (highlight.isEmpty()) -1 else text.indexOf(highlight)
        if (at >= 0) {
            append(text.substring(0, at))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(highlight) }
            append(text.substring(at + highlight.length))
        } else {
            append(text)
            if (highlight.isNotEmpty()) {
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(highlight) }
            }
        }
    }
    Text(annotated, modifier = modifier, style = style)
}

/** A screen's one-time set-up (ComposeParcelUtils.SelectionScreen): runs [setUp] once for each [key]. */
@Composable
fun ScreenSetup(key: Any?, setUp: () -> Unit) {
    LaunchedEffect(key) { setUp() }
}

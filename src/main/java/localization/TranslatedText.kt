package localization

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.StringResources

/**
 * A text shown in the app's language: the translation under [key] (the server's "fnnf_service=..."
 * names), else [text] as given; [transform] shapes it for display (an amount before a unit).
 */
@Composable
fun TranslatedText(
    text: String,
    key: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    transform: (String) -> String = { it },
) {
    Text(transform(StringResources.getOrDefault(key, text)), modifier, style = style, overflow = overflow, softWrap = softWrap, maxLines = maxLines)
}

/**
 * [TranslatedText] under the boost cards' name: the translation under [tag], passed through
 * [onTextLayout] (a composable text transform, such as trimming) when one is given.
 */
@Composable
fun TaggedText(
    text: String,
    tag: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: Any? = null,
) {
    val translated = StringResources.getOrDefault(tag, text)
    @Suppress("UNCHECKED_CAST")
    val shown = (onTextLayout as? Function3<String, Composer, Int, Any?>)?.invoke(translated, currentComposer, 0)?.toString() ?: translated
    Text(shown, modifier, style = style, overflow = overflow, softWrap = softWrap, maxLines = maxLines)
}

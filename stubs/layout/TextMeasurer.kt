// Stand-in for compose-ui-text's internal AndroidParagraphIntrinsics (its constructor order: text, resolved style, span
// styles, placeholders, font family resolver, density), as app.task.BackgroundTask kind 3 builds one to measure a text
// ahead of its layout: measure() lays it out once through the public ParagraphIntrinsics, which loads its fonts.
package layout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class TextMeasurer(
    val text: String,
    val style: TextStyle,
    val spanStyles: List<*>,
    val placeholders: List<*>,
    val fontFamilyResolver: FontFamily.Resolver,
    val density: Density
) {
    @Suppress("UNCHECKED_CAST")
    fun measure(): Float = ParagraphIntrinsics(
        text,
        style,
        spanStyles as List<AnnotatedString.Range<SpanStyle>>,
        placeholders as List<AnnotatedString.Range<Placeholder>>,
        density,
        fontFamilyResolver
    ).maxIntrinsicWidth
}

// Stands in for compose-foundation's internal TextAnnotatorScope.replaceStyle mapping (ui.compose.DispatchingFunction1
// kind 3): the first link annotation over exactly the given range gets the given style as its link style; every other
// annotation stays as it is. found.a records that the link was met.
package ui.selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

class StyleLambda(
    val found: kotlin.jvm.internal.D_2,
    val range: AnnotatedString.Range<*>,
    val style: SpanStyle?,
    val kind: Int,
) : Function1<AnnotatedString.Range<*>, AnnotatedString.Range<*>> {
    override fun invoke(annotation: AnnotatedString.Range<*>): AnnotatedString.Range<*> {
        val link = annotation.item
        if (found.a || link !is LinkAnnotation || annotation.start != range.start || annotation.end != range.end) {
            return annotation
        }
        found.a = true
        val styles = TextLinkStyles(style)
        val styled = when (link) {
            is LinkAnnotation.Url -> LinkAnnotation.Url(link.url, styles, link.linkInteractionListener)
            is LinkAnnotation.Clickable -> LinkAnnotation.Clickable(link.tag, styles, link.linkInteractionListener)
            else -> link
        }
        return AnnotatedString.Range(styled, annotation.start, annotation.end)
    }
}

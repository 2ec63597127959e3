// Stands in for compose-foundation's text-link internals that ui.compose.DispatchingFunction1 (kinds 1, 3 and 4) reads in
// compiled form: TextLinkScope (LinkTextLayout: the text and its laid-out result), a link's interaction state
// (LinkStateHolder: bits 1 focused, 2 hovered, 4 pressed), TextAnnotatorScope (StyleHolder: the base text and its styled
// copy), the inline-children measuring of the text's measure policy (InlineLayouts), a shape of a path (PathShape), and
// the members read under other names: TextLayoutResult.input (layoutInput), LinkAnnotation.styles(), a path's platform
// path and a translation matrix kept for it, IntOffset.packedValue, GraphicsLayerScope.setShape/setClip and
// AnnotatedString.transform (each annotation mapped).
package ui.compose

import android.graphics.Matrix
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap

/** A text with links and its latest layout (null until laid out). */
class LinkTextLayout(val text: AnnotatedString) {
    val layoutResult = mutableStateOf<TextLayoutResult?>(null)

    companion object {
        /** The link's range cut to the laid-out text; null when the link starts past the last laid-out character. */
        fun rangeWithin(range: AnnotatedString.Range<*>, result: TextLayoutResult): AnnotatedString.Range<*>? {
            val lastOffset = result.getLineEnd(result.lineCount - 1)
            return if (range.start < lastOffset) AnnotatedString.Range(range.item, range.start, minOf(range.end, lastOffset)) else null
        }
    }
}

/** One link's interaction bits. */
class LinkStateHolder(val state: LinkInteraction = LinkInteraction())

class LinkInteraction(initial: Int = 0) {
    val bits = mutableIntStateOf(initial)

    fun intValue(): Int = bits.intValue
}

/** The text that the link styles are applied to (base) and the styled copy (current). */
class StyleHolder(val base: AnnotatedString) {
    var current: AnnotatedString = base
}

object InlineLayouts {
    /**
     * Measures the inline children when the provider says they are to be measured (null otherwise): each at its own
     * size, placed where no position provider moves it (the origin).
     */
    fun measureAll(measurables: List<*>, shouldMeasure: Function0<*>): List<Pair<Placeable, Function0<IntOffset>?>>? {
        if (shouldMeasure.invoke() != true) return null
        return measurables.map { (it as Measurable).measure(Constraints()) to null }
    }
}

class PathShape(val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(path)
}

val TextLayoutResult.input: TextLayoutInput get() = layoutInput

fun LinkAnnotation.styles(): TextLinkStyles? = styles

val Path.path: android.graphics.Path get() = asAndroidPath()

private val matrices = WeakHashMap<Path, Matrix>()

var Path.matrix: Matrix?
    get() = matrices[this]
    set(value) { matrices[this] = value }

val IntOffset.packedValue: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

fun GraphicsLayerScope.setShape(shape: Shape) {
    this.shape = shape
}

fun GraphicsLayerScope.setClip(clip: Boolean) {
    this.clip = clip
}

/** The text with each of its annotations (string annotations and links) mapped; styles stay. */
fun AnnotatedString.transform(mapping: Function1<AnnotatedString.Range<*>, AnnotatedString.Range<*>>): AnnotatedString {
    val source = this
    return buildAnnotatedString {
        append(source.text)
        for (span in source.spanStyles) addStyle(span.item, span.start, span.end)
        for (paragraph in source.paragraphStyles) addStyle(paragraph.item, paragraph.start, paragraph.end)
        val annotations: List<AnnotatedString.Range<*>> =
            source.getStringAnnotations(0, source.length) + source.getLinkAnnotations(0, source.length)
        for (range in annotations.sortedBy { it.start }.map(mapping)) {
            when (val item = range.item) {
                is LinkAnnotation.Url -> addLink(item, range.start, range.end)
                is LinkAnnotation.Clickable -> addLink(item, range.start, range.end)
                is String -> addStringAnnotation(range.tag, item, range.start, range.end)
            }
        }
    }
}

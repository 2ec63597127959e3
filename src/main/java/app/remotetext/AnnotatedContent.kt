package app.remotetext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.material.TextViews
import app.markup.AnnotatedStringConverter

/**
 * The content of ComposeUtils.StyledParagraph: the block's current text, converted, shown as a Text with the
 * paragraph's resolved values (only the alignment is left at its default).
 */
class AnnotatedContent(
    @JvmField val converter: AnnotatedStringConverter,
    @JvmField val modifier: Modifier?,
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val letterSpacing: Long,
    @JvmField val lineHeight: Long,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val inlineContent: Map<*, *>?,
    @JvmField val onTextLayout: Function1<*, *>?,
    @JvmField val style: TextStyle?,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(root: Any?, text: Any?, composer: Composer, changed: Int) {
        val shown = (modifier ?: Modifier).then(root as? Modifier ?: Modifier)
        TextViews.annotatedText(
            converter.invoke(text as String? ?: ""), shown, color, fontSize, letterSpacing, null, lineHeight, overflow, softWrap,
            maxLines, minLines, inlineContent, onTextLayout, style, composer, 0, 0, 1 shl 9,
        )
    }
}

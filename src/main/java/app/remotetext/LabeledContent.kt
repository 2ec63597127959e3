package app.remotetext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.material.TextViews
import app.markup.AnnotatedStringConverter

/**
 * The content of ComposeUtils.LabeledStyledText: the block's current text (remote by key, else the default),
 * converted, shown as a Text with the label's resolved values (alignment, inline content and onTextLayout at
 * their defaults).
 */
class LabeledContent(
    @JvmField val converter: AnnotatedStringConverter?,
    @JvmField val modifier: Modifier?,
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val letterSpacing: Long,
    @JvmField val lineHeight: Long,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val style: TextStyle?,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(root: Any?, text: Any?, composer: Composer, changed: Int) {
        val shown = (modifier ?: Modifier).then(root as? Modifier ?: Modifier)
        val value = text as String? ?: ""
        TextViews.annotatedText(
            (converter ?: DefaultConverter(0)).invoke(value), shown, color, fontSize, letterSpacing, null, lineHeight, overflow,
            softWrap, maxLines, minLines, null, null, style, composer, 0, 0, (1 shl 9) or (1 shl 15) or (1 shl 16),
        )
    }
}

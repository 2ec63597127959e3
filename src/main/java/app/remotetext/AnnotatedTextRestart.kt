/*
 * Keeps the arguments of one StyledParagraph call, so the composer can call StyledParagraph again
 * with every value unchanged.
 */
package app.remotetext

import androidx.compose.runtime.Composer
import app.markup.AnnotatedStringConverter
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Restarts ComposeUtils.StyledParagraph with the same arguments. */
class AnnotatedTextRestart(
    @JvmField val text: String,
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
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's force argument is not read; the call uses the stored flags instead.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 1 is added to the stored flags before updateChangedFlags, which marks this call as a
        // forced recomposition rather than a first composition.
        ComposeUtils.StyledParagraph(text, converter, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, updateChangedFlags(changed or 1))
    }
}

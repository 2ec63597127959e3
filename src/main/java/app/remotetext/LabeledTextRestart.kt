/*
 * Keeps the arguments of one LabeledStyledText call, including both flag words and the defaults
 * mask. The composer can then repeat that call.
 */
package app.remotetext

import androidx.compose.runtime.Composer
import app.markup.AnnotatedStringConverter
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Restarts ComposeUtils.LabeledStyledText with the same arguments. */
class LabeledTextRestart(
    @JvmField val textDefault: String,
    @JvmField val key: String?,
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
    @JvmField val converter: AnnotatedStringConverter?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only the first flag word gets bit 1 added. changed1 goes through updateChangedFlags as
        // stored, and defaults is passed on untouched, so parameters the caller left at their
        // defaults stay that way.
        ComposeUtils.LabeledStyledText(textDefault, key, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, converter, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}

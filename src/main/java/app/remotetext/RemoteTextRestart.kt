/*
 * Keeps one StyledTextBlock call's raw text, key, modifier, content and flags, so the composer can
 * repeat it.
 */
package app.remotetext

import androidx.compose.runtime.Composer
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Restarts ComposeUtils.StyledTextBlock (kind 0) with the same arguments. */
class RemoteTextRestart(
    @JvmField val raw: String,
    @JvmField val key: String?,
    @JvmField val modifier: Modifier?,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 1 is added to the flags to force recomposition; the stored kind is not passed on.
        ComposeUtils.StyledTextBlock(raw, key, modifier, content, composer, updateChangedFlags(changed or 1))
    }
}

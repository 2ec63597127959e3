/*
 * RestartLambda keeps the arguments of one CursorUtil.dimOverlay call so that the composer can run
 * it again with the composer it hands in.
 */
package material

import androidx.compose.runtime.Composer
import app.beatmap.CursorUtil
import androidx.compose.ui.Modifier
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts CursorUtil.dimOverlay (kind 5) with the same arguments. */
class RestartLambda(
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // dimOverlay takes the flags and the composer first and enabled last, which is not the
        // field order; changed gets bit 0 set, so 0 becomes 1.
        CursorUtil.dimOverlay(updateChangedFlags(changed or 1), composer, modifier, onDismiss, enabled)
    }
}

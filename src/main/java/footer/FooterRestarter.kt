/*
 * Recomposition restart: invoking it calls CursorUtil.listFooter again with the captured
 * arguments.
 */
package footer

import androidx.compose.runtime.Composer
import app.beatmap.CursorUtil
import androidx.compose.ui.Modifier
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts CursorUtil.listFooter (kind 0) with the same arguments. */
class FooterRestarter(
    @JvmField val modifier: Modifier,
    @JvmField val reachedEnd: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the captured flags before updateChangedFlags; the force argument
        // goes unread.
        CursorUtil.listFooter(updateChangedFlags(changed or 1), composer, modifier, onClick, reachedEnd)
    }
}

/*
 * Keeps one IconTextRow call's arguments as fields, so a later invoke can repeat that call on
 * whichever composer it is given.
 */
package app.bridelix

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts ComposeUtils.IconTextRow (kind 0) with the same arguments. */
class IconTextRowRestart(
    @JvmField val modifier: Modifier,
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the stored changed flags before updateChangedFlags turns them into this
        // call's flags.
        ComposeUtils.IconTextRow(modifier, iconRes, title, subtitle, composer, updateChangedFlags(changed or 1))
    }
}

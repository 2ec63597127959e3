/*
 * A restart block that holds ActionButton's arguments and replays the call on the composer it is
 * given, with the forced bit set in changed.
 */
package app.discount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts ComposeUtils.ActionButton (kind 2: the discount toggle row) with the same arguments. */
class ToggleRowRestart(
    @JvmField val modifier: Modifier,
    @JvmField val checked: Boolean,
    @JvmField val onClick: Function0<Unit>?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ActionButton takes the flags and composer first, then modifier, onClick and checked, not
        // this class's field order.
        ComposeUtils.ActionButton(updateChangedFlags(changed or 1), composer, modifier, onClick, checked)
    }
}

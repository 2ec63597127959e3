/*
 * Holds one StartNowSection call's arguments so that Compose can rerun just that call, as a
 * restart lambda of Composer and changed flags.
 */
package app.material

import androidx.compose.runtime.Composer
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts ComposeUtils.StartNowSection (kind 2) with the same arguments. */
class StartNowRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val isStarting: Boolean,
    @JvmField val onStartNow: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The low bit set here marks the rerun as forced.
        ComposeUtils.StartNowSection(updateChangedFlags(changed or 1), composer, modifier, onStartNow, isStarting)
    }
}

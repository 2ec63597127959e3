/*
 * Calls ComposeUtils.WorkoutCards again with the modifier and changed flags held from the first
 * call, so the same call can run once more with the same inputs.
 */
package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts ComposeUtils.WorkoutCards (kind 10) with the same arguments. */
class PulseRestart(
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The or with 1 sets the low bit of the held flags before updateChangedFlags derives the
        // flags passed on.
        ComposeUtils.WorkoutCards(modifier, composer, updateChangedFlags(changed or 1))
    }
}

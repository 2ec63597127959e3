/*
 * Holds one RunOnLifecycle call's arguments so Compose can run that call again, passing them back
 * unchanged except the changed flags.
 */
package app.lifecycle2

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts ComposeUtils.RunOnLifecycle (kind 13) with the same arguments. */
class LifecycleRestart(
    @JvmField val owner: LifecycleOwner?,
    @JvmField val action: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // or 1 sets the lowest changed bit on the restarted call; the force argument goes unused.
        ComposeUtils.RunOnLifecycle(owner, action, composer, updateChangedFlags(changed or 1))
    }
}

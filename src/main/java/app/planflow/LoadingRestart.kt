/*
 * Keeps the arguments of one LoadingSection call, so that invoking the object with a composer
 * calls LoadingSection again with the same modifier, state and retry callback.
 */
package app.planflow

import androidx.compose.runtime.Composer
import app.loader.LoadState
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts ComposeUtils.LoadingSection (kind 4) with the same arguments. */
class LoadingRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val state: LoadState,
    @JvmField val onRetry: Function0<Unit>?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The flags passed are changed with its lowest bit set, run through updateChangedFlags.
        ComposeUtils.LoadingSection(modifier, state, onRetry, composer, updateChangedFlags(changed or 1))
    }
}

/*
 * Re-runs app.core.AppUtils.HomeScreen with its stored arguments when its recompose scope
 * restarts; kind 12 is the only kind handled, and any other kind throws.
 */
package home

import androidx.compose.runtime.Composer
import app.core.AppUtils
import coil.request.ComposeRuntime.updateChangedFlags
import viewmodel.MainViewModel

/** Restarts a home screen with the same arguments: kind 12 app.core.AppUtils.HomeScreen (its recompose scope's block). */
class HomeScreenRestart(
    @JvmField val viewModel: MainViewModel,
    @JvmField val onRouteChanged: Function1<Any?, Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is never read.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // The stored changed flags go out with bit 1 set.
            12 -> AppUtils.HomeScreen(viewModel, onRouteChanged, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("HomeScreenRestart kind $kind")
        }
    }
}

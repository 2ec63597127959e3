/*
 * Re-runs one of two modifier-only profile composables when Compose restarts their scope, with the
 * stored modifier and flags; kind selects which, and any other kind throws.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.detail.ProfileComposables
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts a composable of one modifier with the same arguments: kind 14 ProfileComposables.Header, 15 ProfileComposables.Toolbar. */
class ModifierRestarter(
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags with bit 0 set pass through updateChangedFlags; force is not read.
        val updated = updateChangedFlags(changed or 1)
        when (kind) {
            14 -> ProfileComposables.Header(modifier, composer, updated)
            15 -> ProfileComposables.Toolbar(modifier, composer, updated)
            else -> throw IllegalArgumentException("ModifierRestarter kind $kind")
        }
    }
}

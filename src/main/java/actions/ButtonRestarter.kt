/*
 * Holds a bottom button's arguments so that ProfileComposables.BottomButton can be called again
 * with them and the composer handed in. The stored flags go back in with their lowest bit set.
 */
package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.detail.ProfileComposables
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts a button composable with the same arguments: kind 2 ProfileComposables.BottomButton. */
class ButtonRestarter(
    @JvmField val modifier: Modifier?,
    @JvmField val text: String?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only kind 2 is handled; any other kind throws IllegalArgumentException.
        when (kind) {
            // The force argument is unused. The changed bits get their lowest bit set before
            // updateChangedFlags, so 4 becomes 5, and defaults passes through as stored.
            2 -> ProfileComposables.BottomButton(modifier, text, enabled, onClick, composer, updateChangedFlags(changed or 1), defaults)
            else -> throw IllegalArgumentException("ButtonRestarter kind $kind")
        }
    }
}

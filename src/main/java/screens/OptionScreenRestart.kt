/*
 * Holds optionScreen's arguments so a restarted scope can call it again; changed alone is altered,
 * its bit 0 set before updateChangedFlags.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helpers.AppUtils.Companion.optionScreen
import coil.request.ComposeRuntime.updateChangedFlags
import viewmodel.OptionsViewModel

/** Restarts app.helpers.AppUtils' optionScreen with the same arguments (kind is the R8 class-merge tag). */
class OptionScreenRestart(
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val viewModel: OptionsViewModel,
    @JvmField val onContinue: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * optionScreen takes the flags first and the modifier after the composer; kind is not passed
     * on.
     */
    override fun invoke(composer: Composer, force: Int) =
        optionScreen(updateChangedFlags(changed or 1), viewModel, composer, modifier, onContinue, enabled)
}

/*
 * Keeps the arguments of one AppUtils.SelectorRow call and replays them when invoked with a
 * composer. kind picks which call is made.
 */
package restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.AppUtils
import coil.request.ComposeRuntime.updateChangedFlags
import viewmodel.MainViewModel

/** Restarts a selector row with the same arguments: kind 9 app.core.AppUtils.SelectorRow (its recompose scope's block). */
class SelectorRowRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val visible: Boolean,
    @JvmField val viewModel: MainViewModel,
    @JvmField val onAction: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * force is not read. The stored changed flags, with their lowest bit set, go through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Only kind 9 is handled. Any other kind throws IllegalArgumentException naming that kind.
        when (kind) {
            // SelectorRow takes its arguments in a different order from the fields: flags, view
            // model, composer, modifier, action, then visible.
            9 -> AppUtils.SelectorRow(updateChangedFlags(changed or 1), viewModel, composer, modifier, onAction, visible)
            else -> throw IllegalArgumentException("SelectorRowRestart kind $kind")
        }
    }
}

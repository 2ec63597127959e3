/*
 * Holds optionContent's arguments so a restarted scope can draw the option list again with them,
 * changed alone altered by setting its bit 0 before updateChangedFlags.
 */
package screens.shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helpers.AppUtils.Companion.optionContent
import coil.request.ComposeRuntime.updateChangedFlags
import profile.Option
import profile.OptionStyle

/** Restarts app.helpers.AppUtils' optionContent with the same arguments. */
class OptionContentRestart(
    @JvmField val modifier: Modifier,
    @JvmField val options: List<*>,
    @JvmField val selected: Option?,
    @JvmField val style: OptionStyle,
    @JvmField val enabled: Boolean,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onContinue: () -> Unit,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Arguments keep their declared order, composer and flags last; options is an untyped List and
     * passes on as stored.
     */
    override fun invoke(composer: Composer, force: Int) =
        optionContent(modifier, options, selected, style, enabled, onSelect, onContinue, composer, updateChangedFlags(changed or 1))
}

/*
 * Re-runs AppHelpers.showSettingsSheet with the ten values captured at its first call, so that a
 * recomposition rebuilds the sheet with the same texts, options, callbacks and defaults.
 */
package Cf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util8.AppHelpers
import sheet.SheetOptions

/** Restart of AppHelpers.showSettingsSheet: the sheet again with the same arguments. */
class SettingsSheetRestart(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val sheet: SheetOptions,
    val label: String,
    val onSave: ((Any?, Any?) -> Unit)?,
    val enabled: Boolean,
    val onChanged: (Any) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags handed to invoke are ignored; the saved changed goes on with its lowest bit
        // set, so 4 becomes 5 and 5 stays 5.
        AppHelpers.showSettingsSheet(
            modifier, title, subtitle, sheet, label, onSave, enabled, onChanged, composer, M0.b_2.C(changed or 1), defaults,
        )
    }
}

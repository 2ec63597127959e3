package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.guide2.UnitToggle
import M0.callComposable

/** The unit settings page's widgets in compiled form (app.guide3 UnitSettingsContent/UnitSettingsItem). */
object SettingsWidgets {
    /** The unit switch: app.guide2.UnitToggle (first option = imperial; [onToggle] gets true for it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun unitToggle(
        modifier: Modifier, selected: Boolean, firstLabel: String, secondLabel: String, compact: Boolean,
        onToggle: Function1<*, *>, composer: Composer, changed: Int,
    ) = composer.callComposable { UnitToggle(modifier, selected, firstLabel, secondLabel, compact, onToggle as (Boolean) -> Unit) }

    /** The page's bottom button: the guide's (app.guide2.ComponentsKt.bottomButton, the same arguments and defaults). */
    @JvmStatic
    fun bottomButton(
        modifier: Modifier, enabled: Boolean, textRes: Int, loading: Boolean, clickEnabled: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = app.guide2.ComponentsKt.bottomButton(modifier, enabled, textRes, loading, clickEnabled, onClick, composer, changed, default)
}

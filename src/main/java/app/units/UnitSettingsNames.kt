package app.units

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp
import resources.AppStrings
import units.UnitSystem

/** The unit pages' paddings and text scale from the box they fill (app.guide3 UnitSettingsContent/UnitSettingsItem). */
object BarStyles {
    /** As the guide's cards compute them (app.layout.computeCardPadding, the same rule as app.json.AppUtils.computeCardPadding). */
    fun fromConstraints(scope: BoxWithConstraintsScope): BarStyle {
        val metrics = app.layout.computeCardPadding(scope)
        return BarStyle(metrics.top.dp, metrics.bottom.dp, metrics.scale)
    }
}

/** The unit switch's labels (app.guide3 UnitSettingsContent/UnitSettingsItem). */
object UnitLabels {
    /** The unit's label in the current language (the strings app.helpers.AppUtils.getUnitLabel gives). */
    fun label(unitSystem: UnitSystem): String = when (unitSystem) {
        UnitSystem.Imperial -> AppStrings.get(2131952661)
        UnitSystem.Metric -> AppStrings.get(2131952657)
    }
}

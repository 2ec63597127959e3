package app.guide3

import app.beatmap.CursorUtil
import app.helpers.AppUtils
import app.units.UnitValue
import units.UnitSystem

/** The unit's label under the name UnitToggleContent calls (app.helpers.AppUtils.getUnitLabel). */
fun CursorUtil.Companion.label(unitSystem: UnitSystem): String = AppUtils.getUnitLabel(unitSystem)

/** The amount as text under the name UnitToggleContent calls (app.helpers.AppUtils.formatValue). */
fun CursorUtil.Companion.formatValue(value: UnitValue): String = AppUtils.formatValue(value)

package app.weight

import app.helpers.AppUtils
import app.units.UnitValue

/** A weight in kilograms (AppUtils' toKilograms). */
fun weightInKg(weight: UnitValue): Float = with(AppUtils) { weight.toKilograms() }

/** A weight for display with its unit label, 150lbs or 68.0kg (AppUtils' formatCompact). */
fun formatWeight(weight: UnitValue): String = with(AppUtils) { weight.formatCompact() }

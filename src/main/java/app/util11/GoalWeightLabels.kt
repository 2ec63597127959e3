package app.util11

import app.ui.helpers.displayValue
import app.ui.helpers.formatValue
import app.ui.helpers.stepLabel
import app.ui.helpers.unitLabel
import app.units.UnitValue
import app.units.UnitValuePair
import units.UnitSystem

// GoalWeightCurve's label helpers under the merged classes' short names (V8.b_2, h.a_2) that its compiled form calls:
// H the weight at a fraction of the way to the goal, j0 its number, i0 number and unit, k0 the unit as the
// animation's placeholders write it (upper case), L the day label.
fun V8.b_2.H(pair: UnitValuePair, fraction: Float): UnitValue = displayValue(pair, fraction)

fun V8.b_2.j0(value: UnitValue): String = formatValue(value)

fun V8.b_2.k0(unitSystem: UnitSystem): String = unitLabel(unitSystem).uppercase()

fun V8.b_2.i0(value: UnitValue): String = formatValue(value) + " " + k0(value.unitSystem)

fun h.a_2.L(days: Int, fraction: Float): String = stepLabel(days, fraction)

package app.ui.helpers

import app.units.UnitValue
import app.units.UnitValuePair
import kotlin.math.roundToInt
import units.UnitSystem

/**
 * The labels of the guide's goal-weight curve (GuidePlanContent, SharedUtils.GoalWeightCurve): the weight at a
 * fraction of the way from the current to the goal weight, its number, its unit, and the day at a fraction of the plan.
 */
fun displayValue(pair: UnitValuePair, fraction: Float): UnitValue =
    UnitValue(pair.unitSystem, (pair.currentValue + (pair.goalValue - pair.currentValue) * fraction).roundToInt())

/** Imperial weights are whole pounds; metric ones are tenths of a kilogram, shown with one decimal. */
fun formatValue(value: UnitValue): String = when (value.unitSystem) {
    UnitSystem.Imperial -> value.value.toString()
    UnitSystem.Metric -> (value.value / 10f).toString()
}

fun unitLabel(unitSystem: UnitSystem): String = unitSystem.label

/** The day at [fraction] of a plan of [days] days (day 1 at its start), as the curve's "N d" labels read. */
fun stepLabel(days: Int, fraction: Float): String = "${maxOf(1, (days * fraction).roundToInt())} d"

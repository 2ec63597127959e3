package app.progress

import app.helpers.AppUtils
import app.units.UnitValue
import app.user.UserPrefs
import app.weight.formatWeight
import kotlin.math.roundToInt
import units.UnitSystem

/**
 * The weights of the guide's goal page (app.guide3.BoxContentBuilder: its header and the chart's labels), in the unit
 * system the user chose: amounts as UnitValue keeps them (whole pounds, or tenths of a kilogram).
 */
object ProgressFormat {
    /** The user's weight, or with [goal] the goal weight, in the chosen unit system. */
    @JvmStatic
    fun valueFor(goal: Boolean): UnitValue {
        val kilograms = if (goal) UserPrefs.getUserGoalWeight() else UserPrefs.getUserWeight()
        val metric = UnitValue(UnitSystem.Metric, (kilograms * 10).roundToInt())
        val unitSystem = UserPrefs.getUnitSystem()
        return UnitValue(unitSystem, with(AppUtils) { metric.convertTo(unitSystem) })
    }

    /** An amount of the chosen unit system with its unit: 150lbs or 68.0kg. */
    @JvmStatic
    fun format(value: Int): String = formatWeight(UnitValue(UserPrefs.getUnitSystem(), value))

    /** The weight [fraction] of the way from [current] (0) to [goal] (1), formatted. */
    @JvmStatic
    fun interpolate(fraction: Float, goal: Int, current: Int): String =
        format((current + (goal - current) * fraction).roundToInt())
}

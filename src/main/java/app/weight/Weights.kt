package app.weight

import app.helpers.AppUtils
import app.units.UnitValue
import units.UnitSystem

/** A weight in kilograms (AppUtils' toKilograms). */
fun weightInKg(weight: UnitValue): Float = with(AppUtils) { weight.toKilograms() }

/** A weight for display with its unit label, 150lbs or 68.0kg (AppUtils' formatCompact). */
fun formatWeight(weight: UnitValue): String = with(AppUtils) { weight.formatCompact() }

/**
 * The weight conversions as statics, under the names app.background.MeasureLambda calls on its weight helper (BMI, the
 * weight-difference label and the percent change): kilograms, pounds, the unit label and the value in another system.
 */
object WeightUnits {
    @JvmStatic fun floatValue(weight: UnitValue): Float = weightInKg(weight)

    @JvmStatic fun displayFloatValue(weight: UnitValue): Float = with(AppUtils) { weight.toPounds() }

    @JvmStatic fun unitLabel(unitSystem: UnitSystem): String = AppUtils.getUnitLabel(unitSystem)

    @JvmStatic fun weightValueIn(weight: UnitValue, unitSystem: UnitSystem): Int = AppUtils.convertDistance(weight, unitSystem)
}

package app.units

import units.UnitSystem

data class UnitValue(
    val unitSystem: UnitSystem,
    val value: Int
) {
    /** The amount under the name that app.helpers.AppUtils' unit conversions read. */
    val amount: Int get() = value

    /** The unit system under the name the plan-loading rows read (heightValue.unit: imperial or metric). */
    val unit: UnitSystem get() = unitSystem

    /**
     * Overrides the data-class default so the printed label is JfUnitSystemValue, not UnitValue.
     */
    override fun toString() = "JfUnitSystemValue(unitSystem=$unitSystem, value=$value)"
}

package app.units

import units.UnitSystem

data class UnitValue(
    val unitSystem: UnitSystem,
    val value: Int
) {
    /** The amount under the name that app.helpers.AppUtils' unit conversions read. */
    val amount: Int get() = value

    /**
     * Overrides the data-class default so the printed label is JfUnitSystemValue, not UnitValue.
     */
    override fun toString() = "JfUnitSystemValue(unitSystem=$unitSystem, value=$value)"
}

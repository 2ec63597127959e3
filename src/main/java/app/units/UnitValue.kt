package app.units

import units.UnitSystem

data class UnitValue(
    val unitSystem: UnitSystem,
    val value: Int
) {
    /**
     * Overrides the data-class default so the printed label is JfUnitSystemValue, not UnitValue.
     */
    override fun toString() = "JfUnitSystemValue(unitSystem=$unitSystem, value=$value)"
}

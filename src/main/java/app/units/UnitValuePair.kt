/*
 * Pairs a current and a goal value under one unit system; toString prints JfUnitSystemValuePair.
 */
package app.units

import units.UnitSystem

data class UnitValuePair(
    val unitSystem: UnitSystem,
    val currentValue: Int,
    val goalValue: Int
) {
    override fun toString() =
        "JfUnitSystemValuePair(unitSystem=$unitSystem, currentValue=$currentValue, goalValue=$goalValue)"
}

package life.enerjoy.justfit.module.profile

import app.units.UnitValuePair
import units.UnitSystem

/** The current/goal weight pair under the names ProfileAttributeFragment's pair editor reads. */
val UnitValuePair.first: Int get() = currentValue
val UnitValuePair.second: Int get() = goalValue
val UnitValuePair.unit: UnitSystem get() = unitSystem

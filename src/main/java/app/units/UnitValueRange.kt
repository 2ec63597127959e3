package app.units

import units.UnitSystem

/** A range of amounts in one unit system, lower..upper (app.helpers.AppUtils' scaleRangeAt / valueAfterSevenSteps). */
data class UnitValueRange(val unit: UnitSystem, val lower: Int, val upper: Int)

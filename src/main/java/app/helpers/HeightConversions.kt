package app.helpers

import app.units.UnitValue

/** A height in centimetres, whatever unit it was given in (app.exercise.PlanGuideCard's calorie estimate): app.height.heightInCm. */
fun toCentimeters(height: UnitValue): Float = app.height.heightInCm(height)

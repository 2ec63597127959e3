package app.format

import app.units.UnitValue
import units.UnitSystem

/** A weight's number for display (the plan calendar's target weight, its unit label beside it): whole pounds or kg with one decimal. */
fun formatWeight(weight: UnitValue): String = app.ui.helpers.formatValue(weight)

/** The unit label that follows a formatted weight (app.exercise.CalendarScreen). */
fun unitLabel(unitSystem: UnitSystem): String = app.ui.helpers.unitLabel(unitSystem)

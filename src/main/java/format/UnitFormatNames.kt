package format

/** The unit texts (value with its unit, unit label) under the name app.guide3.WorkoutCardContent imports: app.helpers.AppUtils. */
typealias AppUtils = app.helpers.AppUtils

package analytics

/**
 * The app's event tracker under the name the workout done page's callbacks call it (WorkoutDoneAction2:
 * EventLogger.logEvent(event, "name", params, event)): coil.request.StringFormatter, whose logEvent takes the same four.
 */
typealias EventLogger = coil.request.StringFormatter

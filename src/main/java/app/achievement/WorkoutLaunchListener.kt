package app.achievement

/** The entry source that FourMinAlertManager.openWorkoutPlayer takes (WorkoutSuspendLambda kind 3 hands it on). */
typealias WorkoutLaunchListener = app.bridelix.animation.AlertSource

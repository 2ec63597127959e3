package app.player

/**
 * One step of the workout player's chain (a preview, an exercise or a rest of one play item), as
 * WorkoutSuspendLambda kind 23 builds it: the player's task, app.workout3.PlayTask (step, item, play type).
 */
internal typealias PlayStep = app.workout3.PlayTask

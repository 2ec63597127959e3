package effects

/**
 * The activity template list's load effect (WorkoutScreenKt: WorkoutIdsEffect(workoutIds, workoutViewModel, null, 20)):
 * app.coroutine.SuspendBlock's kind 20, which loads each id's workout into the view model's groups.
 */
typealias WorkoutIdsEffect = app.coroutine.SuspendBlock

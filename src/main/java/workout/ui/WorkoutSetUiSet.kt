/*
 * WorkoutSetUiEvent carrying a WorkoutSet together with an exercise index.
 */
package workout.ui

import app.workout.WorkoutSet

data class WorkoutSetUiSet(val workSet: WorkoutSet, val exerciseIndex: Int) : WorkoutSetUiEvent

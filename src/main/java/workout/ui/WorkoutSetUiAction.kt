/*
 * WorkoutSetUiEvent carrying a single Action, with data-class value equality.
 */
package workout.ui

import app.workout.Action

data class WorkoutSetUiAction(val action: Action) : WorkoutSetUiEvent

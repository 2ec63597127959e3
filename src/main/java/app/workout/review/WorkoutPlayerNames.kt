package app.workout.review

import app.activities2.WorkoutPlayViewModel
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment

// The player page's names as its player listener (WorkoutPlayerListener) reads them: the view model's ui state holder
// (playController.uiState.value) and the page's shared workout model.
val WorkoutPlayViewModel.playController get() = uiStateHolder.holder

val <S : state.UiState> state.StateHolder<S>.uiState get() = state

fun WorkoutPlayFragment.getWorkoutViewModel() = workoutViewModel

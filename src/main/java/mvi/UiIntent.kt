package mvi

/**
 * Something the user or the screen asks a view model to do (WorkoutPlayViewModel.handleIntent).
 */
abstract class UiIntent

package xh

/**
 * The workout player's view model under the name WorkoutPlayFragment declares it by (`playViewModel by viewModels<PlayViewModel>()`):
 * app.activities2.WorkoutPlayViewModel, as WorkoutPlayCallback reads the same fragment's playViewModel (sessionController,
 * currentFeedback, handleIntent, feedbackStartTime).
 */
typealias PlayViewModel = app.activities2.WorkoutPlayViewModel

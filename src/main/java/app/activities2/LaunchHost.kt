package app.activities2

/**
 * The view model whose workout start MultiStateSuspendLambda kind 0 runs (ReviewViewModel.startWorkout hands itself in).
 */
typealias LaunchHost = androidx.lifecycle.ViewModel

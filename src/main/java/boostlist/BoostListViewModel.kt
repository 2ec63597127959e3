package boostlist

/**
 * The view model of a boost's workout list as LambdaDispatcher2 kind 2 (a workout card's click) uses it: the
 * workouts' select model, whose 700 ms window, start request and group selection app.screens.WorkoutStartAction uses
 * for the same click.
 */
typealias BoostListViewModel = app.workout4.WorkoutSelectViewModel

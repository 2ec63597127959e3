// The app's build constants (life.enerjoy.justfit.BuildConfig) under the name app.workout.handlers.WorkoutLambdaDispatcher imports.
package app.config

typealias BuildConfig = life.enerjoy.justfit.BuildConfig

package life.enerjoy.justfit.feature.workout.ui

// The workout player page stands once, in module.workout.player; the files that import it from
// this package mean that class.
typealias WorkoutPlayFragment = life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment

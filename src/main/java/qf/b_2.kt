package qf

/**
 * hh.ComposeLambda kind 18's row callback qf.b_2(fragment, 1): WorkoutListFragment's handlers (same (fragment, kind)
 * shape; kind 1 shows the explanation sheet of a tapped action).
 */
typealias b_2 = app.ui.workout.WorkoutListClickHandler

package uh

// WorkoutListFragment's two view models as hh.ComposeLambda kind 18 reads them off the page's lazies (k1, l1).

/** The page's action view model (k1: the workout and its actions). */
typealias e_2 = app.workout4.WorkoutActionViewModel

/** The page's list view model (l1: its selections). */
typealias a_2 = app.workout4.WorkoutListViewModel

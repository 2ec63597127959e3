package app.workout4

/**
 * The workout detail list's view model under the name WorkoutListFragment holds it by: WorkoutSelectViewModel, whose
 * events the page observes (pendingStates: back, posted by the page's back click (ThrottledClickAction, DebouncedClickCoroutine);
 * groupSelections: a workout picked in a group; pendingSlots: the system bars again).
 */
typealias WorkoutListViewModel = WorkoutSelectViewModel

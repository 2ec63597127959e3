package app.subscribe2

import workout2.WorkoutSession

// SwitchFunction1 kind 1 (nothing constructs it) reads a WorkoutSession as a download session; the timing session has
// no download counts, so its workout id, the actions reached so far and the planned ones stand in for them.
fun WorkoutSession.workoutId(): String = context.workoutId

fun WorkoutSession.downloadedCount(): Int = currentIndex

fun WorkoutSession.totalCount(): Int = plannedActions.size

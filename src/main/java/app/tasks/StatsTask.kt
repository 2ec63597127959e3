package app.tasks

import analytics.StartupCoroutine

/**
 * WorkoutSuspendLambda's background tasks (arity, kind) are the suspend lambda analytics.StartupCoroutine of the same
 * kind (as analytics.TrackLambda hands it on): 9 = the calories summed over exercise_statistical, 10 = the seconds summed
 * there (kind 17's totals), 11 = the bundled sounds list, 12 = the workout experience config (kind 23).
 */
fun StatsTask(arity: Int, kind: Int): StartupCoroutine = StartupCoroutine(kind)

// Stands in for compose-ui's internal SessionMutex.Session (the job of a session and the value it was started with),
// as app.workout.coroutines.WorkoutSuspendLambda kind 6 (withSessionCancellingPrevious in compiled form) builds it.
package app.session

import kotlinx.coroutines.Job

class Session(@JvmField val job: Job, @JvmField val value: Any?)

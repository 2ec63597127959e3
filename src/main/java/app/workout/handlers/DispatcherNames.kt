package app.workout.handlers

import analytics.Analytics
import app.activities2.ReviewViewModel
import app.mainthread.MainThreadHelper

/**
 * WorkoutLambdaDispatcher kind 4: an exception handed to the main-thread helper is thrown on the main thread, where the
 * app's uncaught-exception handling takes it.
 */
fun MainThreadHelper.handleException(error: Throwable) {
    mainHandler.post { throw error }
}

/**
 * The feedback question's click events (WorkoutLambdaDispatcher kinds 6 and 7) go to the app's event log. ReviewViewModel
 * (activities) holds no analytics member yet; a member of that name takes over from this one.
 */
val ReviewViewModel.analytics: Analytics
    get() = Analytics

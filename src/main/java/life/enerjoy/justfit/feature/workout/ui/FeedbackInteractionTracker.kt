package life.enerjoy.justfit.feature.workout.ui

import analytics.Analytics
import android.os.Bundle

/**
 * Sends a page's interaction events to the app's event log: the bundle's entries become the event's parameters
 * (PostWorkoutFeedbackQuestionFragment's type and chip selections, WorkoutLambdaDispatcher kinds 6 and 7).
 */
class FeedbackInteractionTracker {
    fun track(params: Bundle, event: String) {
        @Suppress("DEPRECATION")
        Analytics.logEvent(event, params.keySet().associateWith { params.get(it) })
    }
}

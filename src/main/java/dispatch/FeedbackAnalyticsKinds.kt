package dispatch

import app.ui.effects.EventTracker
import app.workout3.SettingsLambdaSelector

/**
 * FeedbackAnalytics(13): the post-workout feedback pages' analytics (ReviewViewModel.requestScheduler; the question and
 * solution pages and FeedbackCoroutine read it): eventLogger/handler log the pages' events, progressRecorder tracks their
 * steps (SettingsLambdaSelector 12: AppCore.trackEvent).
 */
fun FeedbackAnalytics(kind: Int): FeedbackAnalytics = FeedbackAnalytics(null, null).also {
    it.eventLogger = EventTracker()
    it.handler = it.eventLogger
    it.progressRecorder = SettingsLambdaSelector(12)
}

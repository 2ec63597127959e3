package tasks

import analytics.AnalyticsEvent
import tracker.Tracker

/** Hands one event to the tracker's channel (kind 0, AppCore.trackEvent), on TaskDispatcher's worker. */
class EventTask(val kind: Int, val event: AnalyticsEvent, val channel: Tracker.Channel) : Runnable {
    override fun run() {
        channel.send(event)
    }
}

package submit

import analytics.AnalyticsEvent
import app.form2.SubmitStatus
import tracking.TrackingComponents

/** Submits a session's options to the tracking SDK (kind 12, AppCore.setTrackingEnabled): Ok switches tracking on, any other status off. */
class SessionSubmitTask(val event: AnalyticsEvent, val kind: Int) : Runnable {
    override fun run() {
        TrackingComponents.trackingEnabled = event.options.status == SubmitStatus.Ok
    }
}

package app.logging

import analytics.Analytics
import app.review2.TrustpilotEvent

/** The Trustpilot prompt's event log: each event goes to the app's analytics as "Trustpilot_<event>". */
class PromptLogger {
    fun log(event: TrustpilotEvent) {
        Analytics.logEvent("Trustpilot_" + event.name)
    }

    fun report(event: TrustpilotEvent) = log(event)

    fun track(event: TrustpilotEvent) = log(event)
}

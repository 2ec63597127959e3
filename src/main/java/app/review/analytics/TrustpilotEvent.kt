package app.review.analytics

/** The Trustpilot prompt's analytics events under the name that the dialog's window task (SuspendTask kind 3) uses. */
typealias TrustpilotEvent = app.review2.TrustpilotEvent

package app.analytics

/** The sync manager's name for the SDK's data loader (analytics.AnalyticsEvent's kind-21 form). */
typealias AnalyticsEvent = analytics.AnalyticsEvent

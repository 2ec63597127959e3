package app.analytics

/** The event helpers (analytics.AnalyticsEventBuilder). */
typealias AnalyticsEventBuilder = analytics.AnalyticsEventBuilder

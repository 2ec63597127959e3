package app.analytics

/** The app's Firebase Analytics client (analytics.FirebaseAnalyticsHolder). */
typealias FirebaseAnalyticsHolder = analytics.FirebaseAnalyticsHolder

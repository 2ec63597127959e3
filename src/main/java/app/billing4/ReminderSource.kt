package app.billing4

/** Where a purchase was started: the guide's paywall or an in-app offer. */
enum class ReminderSource {
    Guide,
    InApp,
}

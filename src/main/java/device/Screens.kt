package device

/** The screen's size class under the name WorkoutComposables.SubscriptionPage reads (INSTANCE.isCompact()). */
typealias Screens = app.screen.ScreenInfo

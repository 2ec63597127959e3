package tracker

/**
 * The activity tracker's callbacks that the application hands in: app.workout3.SettingsLambdaSelector, whose kind 21
 * records a page that came into view and kind 22 a change of the app's foreground state (Crashlytics log lines).
 */
typealias TrackerCallbacks = app.workout3.SettingsLambdaSelector

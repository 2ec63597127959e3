package activities

/**
 * The application's activity tracker (JustFitApplication registers it): app.contracts.ActivityTracker, whose job is told
 * each page that comes into view and whose foreground follows whether an activity is started.
 */
typealias ActivityTracker = app.contracts.ActivityTracker

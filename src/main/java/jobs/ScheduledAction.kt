package jobs

/** The sync pipeline's name for app.compose.DispatchRunnable (kinds 27/28 post or run a pending refresh, as ServiceBootstrap does). */
typealias ScheduledAction = app.compose.DispatchRunnable

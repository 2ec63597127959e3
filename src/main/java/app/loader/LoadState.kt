package app.loader

/** The loading section's state (ComposeUtils.LoadingSection, app.planflow.LoadingRestart): the load states app.config2 names. */
typealias LoadState = app.config2.LoadState

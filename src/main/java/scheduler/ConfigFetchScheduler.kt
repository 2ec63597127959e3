package scheduler

/** DeviceInfoReporter's name for an edit of the SDK's session store. */
typealias ConfigFetchScheduler = app.session.SessionEdit

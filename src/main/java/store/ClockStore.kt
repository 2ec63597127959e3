package store

/** DeviceInfoReporter's name for the SDK's session store (the device details it writes once). */
typealias ClockStore = app.session.SessionStore

package status

/** The session controller's name for the SDK's state store. */
typealias ClockStore = clock.ClockStore

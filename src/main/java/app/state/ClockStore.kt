package app.state

/** The sync manager's name for the SDK's state store. */
typealias ClockStore = clock.ClockStore

package clock

/** The session controller's name for the SDK's clock. */
typealias ClockSource = app.clock.ClockSource

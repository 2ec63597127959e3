package components

/** The SDK bootstrap's name for the SDK's clock. */
typealias ClockSource = app.clock.ClockSource

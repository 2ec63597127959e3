package source

/** DeviceInfoReporter's name for the SDK's clock. */
typealias ClockSource = app.clock.ClockSource

package listener

/** DeviceInfoReporter's name for the SDK's item listener. */
typealias ItemListener = listeners.ItemListener

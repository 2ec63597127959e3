package device

/** DeviceInfoReporter's name for the SDK's device component. */
typealias NetworkState = network.NetworkState

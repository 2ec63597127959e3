package app.network

/** The session binder's and the sync manager's name for the SDK's device component. */
typealias NetworkState = network.NetworkState

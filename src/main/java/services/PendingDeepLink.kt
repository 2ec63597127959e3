package services

/**
 * The bootstrap's handle on the device component (network.NetworkState) that ServiceBootstrap.initialize
 * keeps last and release hands back to NetworkState.removeListener. It holds its bootstrap; what
 * it would hear from the device component is not told, so it adds no behaviour of its own.
 */
internal class PendingDeepLink(val bootstrap: ServiceBootstrap)

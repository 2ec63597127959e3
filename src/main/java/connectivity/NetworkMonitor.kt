package connectivity

/**
 * Whether the device is connected, as the connectivity broadcasts last told it; each change goes to
 * the listeners added with [addListener].
 */
object NetworkMonitor {
    var connected: Boolean? = null
    val listeners = ArrayList<(Any?) -> Any?>()

    fun addListener(listener: (Any?) -> Any?) {
        listeners.add(listener)
    }

    /** A state equal to the last one tells no listener. */
    fun onNetworkStateChanged(isConnected: Boolean) {
        if (connected == isConnected) return
        connected = isConnected
        for (listener in listeners.toList()) listener(isConnected)
    }
}

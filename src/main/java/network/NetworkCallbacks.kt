package network

import app.config3.TagLogger
import app.util.Logger2
import connectivity.NetworkMonitor

/**
 * The application's network callbacks; kind tells which: 8 is the connectivity receiver's callback
 * and hands the state on to NetworkMonitor, 9 is NetworkMonitor's listener, 19 and 20 observe the
 * login state and the WS switch. 9, 19 and 20 log what they are told (debug log).
 */
class NetworkCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> NetworkMonitor.onNetworkStateChanged(value == true)
            9 -> if (TagLogger.enabled) Logger2.d("Network", "connected: $value")
            else -> if (TagLogger.enabled) Logger2.d("Network", "state ($kind): $value")
        }
    }
}

package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.manager.ConnectivityMonitor

/**
 * The network watch of Glide's connectivity receiver (ResourceHolder kind 0): the connectivity-manager supplier, the
 * last known state and the default-network callback; a change of state reaches [listener] on the main thread.
 */
class ConnectivityState(@JvmField val managerSupplier: Any, private val listener: ConnectivityMonitor.ConnectivityListener) {
    @Volatile @JvmField var isConnected = false

    @JvmField val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = post(true)

        override fun onLost(network: Network) = post(false)
    }

    private fun post(connected: Boolean) {
        Handler(Looper.getMainLooper()).post {
            val was = isConnected
            isConnected = connected
            if (was != connected) listener.onConnectivityChanged(connected)
        }
    }
}

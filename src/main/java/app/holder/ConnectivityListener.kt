package app.holder

import com.bumptech.glide.manager.ConnectivityMonitor

/** Hands a connectivity change on to every listener that the receiver (ResourceHolder kind 0: its second set) holds. */
class ConnectivityListener(private val receiver: ResourceHolder) : ConnectivityMonitor.ConnectivityListener {
    override fun onConnectivityChanged(isConnected: Boolean) {
        val listeners = synchronized(receiver) { ArrayList(receiver.second as Collection<*>) }
        listeners.forEach { (it as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(isConnected) }
    }
}

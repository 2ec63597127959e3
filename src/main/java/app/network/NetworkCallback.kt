package app.network

import android.os.Handler
import app.listen.Listener

/** Takes listeners for its changes, told on the given handler or on its own. */
interface NetworkCallback {
    fun register(handler: Handler, listener: Listener)
    fun addListener(listener: Listener)
}

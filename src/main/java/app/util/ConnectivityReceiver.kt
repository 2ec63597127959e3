/*
 * Tracks network availability from connectivity broadcasts and reports each change to a callback,
 * or, when built without one, hands every broadcast to the event bus as a task. The callback
 * constructor records the starting state, so later broadcasts fire the callback only when
 * availability actually flips.
 */
package app.util

import app.startup.BaseApplication
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.billing.ProviderTask
import util.concurrent.EventBus

class ConnectivityReceiver : BroadcastReceiver {
    private val listener: Any?
    private var connected = false

    /**
     * @param listener called with the new network availability whenever it changes
     */
    constructor(app: BaseApplication?, listener: (Boolean)->Unit) {
        this.listener = listener

        // With no application the starting state stays false, so the first broadcast that finds a
        // network reports true.
        if (app == null) {
        } else {
            connected = isConnected(app)
        }
    }

    constructor() {
        listener = ArrayList<Any>()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        
        
        // An ArrayList listener marks the no-argument constructor; such a receiver never checks
        // connectivity itself.
        if (this.listener is ArrayList<*>) {
            EventBus.post(
                ProviderTask(
                    intent,
                    context,
                    this@ConnectivityReceiver,
                    24
                )
            )

            return
        }
        
        // A null intent or action ends handling; only the connectivity-change action is looked at.
        val action = intent?.action ?: return
        if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
            val c = isConnected(context)
            // Example: starting connected, a broadcast still connected is ignored, while one with
            // no network calls the listener with false and stores false.
            if (c != connected) {
                @Suppress("UNCHECKED_CAST")
                (listener as (Boolean) -> Unit).invoke( c)
                connected = c
            }
        }
    }

    private fun isConnected(context: Context?): Boolean {
        // A null context, a failed lookup or no active network all count as not connected.
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var activeNetwork: NetworkInfo? = null
        try {
            activeNetwork = connectivityManager.activeNetworkInfo

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return activeNetwork?.isAvailable ?: false
    }
}

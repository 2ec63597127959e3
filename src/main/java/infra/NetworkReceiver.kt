/*
 * Broadcast receiver that reports connectivity to the callback as a Boolean each time it receives
 * a broadcast.
 */
package infra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/** On each connectivity change, tells [onNetworkStateChanged] whether the device is connected. */
class NetworkReceiver(
    val context: Context,
    val onNetworkStateChanged: (Any?) -> Any?,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service and a missing active network both report false, because a null chain
        // is not equal to true.
        @Suppress("DEPRECATION")
        onNetworkStateChanged(manager?.activeNetworkInfo?.isConnected == true)
    }
}

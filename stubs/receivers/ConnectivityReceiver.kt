// Stand-in for Media3's NetworkTypeObserver receiver: registered for CONNECTIVITY_CHANGE with its monitor; the check
// itself (app.dispatch4.TaskDispatcher kind 23) runs through onChange, which its owner sets.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import common.ConnectivityMonitor

class ConnectivityReceiver(val monitor: ConnectivityMonitor, val kind: Int) : BroadcastReceiver() {
    var onChange: ((ConnectivityReceiver, Context) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        val change = onChange ?: return
        monitor.executor.execute { change(this, context) }
    }
}

package support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A broadcast receiver that hands each broadcast's intent on to [action]; kind tells which receiver. */
class LambdaReceiver(val action: (Any?) -> Unit, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        action(intent)
    }
}

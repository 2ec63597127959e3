/*
 * Turns a locally fired alarm broadcast into a push dispatch: intents missing "relatedId" or
 * "type" are ignored, otherwise both go to PushAlarmScheduler listeners with empty title and body.
 */
package life.enerjoy.push.notification

import app.coroutines.PushAlarmScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocalPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        val alarmId = intent.getStringExtra("relatedId") ?: return
        val type = intent.getStringExtra("type") ?: return
        PushAlarmScheduler.dispatchToListeners(
            type = type,
            title = "",
            body = "",
            relatedId = alarmId
        )
    }
}

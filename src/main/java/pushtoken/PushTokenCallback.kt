package pushtoken

import android.content.Context
import app.coroutines.PushAlarmScheduler
import app.session.AutoLoginDestination

/**
 * What the application's session watcher reaches on a new session (kind 1): the push rules that
 * were not registered with the push server yet are sent again with the stored push token.
 */
class PushTokenCallback(val context: Context, val kind: Int) : AutoLoginDestination {
    override fun reset() {
        PushAlarmScheduler.retryPendingRegistration()
    }
}

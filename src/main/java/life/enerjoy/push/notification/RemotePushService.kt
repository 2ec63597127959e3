/*
 * Receives Firebase Cloud Messaging callbacks and routes them to PushAlarmScheduler. A message
 * whose map lacks a "data" key goes unchanged to the optional onMessageReceived callback.
 * Otherwise that key's JSON is parsed into RemotePushReceiverData and, if its recordId is an
 * integer, shown as a notification inside a coroutine on scope. Token refreshes store the token,
 * then retry pending registration.
 */
package life.enerjoy.push.notification

import app.coroutines.PushAlarmScheduler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.coroutine.context.DispatcherHolder
import coroutine.launch
import coroutine.newJob
import coroutine.scopeOf
import app.util.Logger2
import app.config3.TagLogger
import app.push.RemotePushReceiverData

class RemotePushService : FirebaseMessagingService() {

    @JvmField
    val scope = scopeOf(newJob() + DispatcherHolder.dispatcher)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (TagLogger.enabled) {
            Logger2.logger.d("onMessageReceived: ${message.data}")
        }

        // Messages without a "data" payload are handed to the registered listener as they are
        if(message.data["data"] == null) {
            if (TagLogger.enabled) {
                Logger2.logger.d("onMessageReceived Direct notification: ${message.data}")
            }
            PushAlarmScheduler.onMessageReceived?.invoke(message.data)
        }else {
            // Any parse failure drops the message after the optional log line.
            val remotePushData = try {
                Gson().fromJson(message.data["data"], TypeToken.get(RemotePushReceiverData::class.java))
            } catch (e: Exception) {
                if (TagLogger.enabled) {
                    Logger2.logger.d("onMessageReceived: ${message.data}, malformed data")
                }
                return
            }
            // recordId must parse as an Int: "42" gives 42, while "abc" or "3000000000" (above Int
            // range) give null and the message is dropped.
            val alarmId = remotePushData.recordId.toIntOrNull()
            if (alarmId == null) {
                return
            }
            scope.launch {
                PushAlarmScheduler.showRemoteNotification(alarmId, remotePushData)
            }
        }
    }

    override fun onNewToken(token: String) {
        if (TagLogger.enabled) {
            Logger2.logger.d("onNewToken")
        }
        // The token is stored before the retry so the retry can read it.
        PushAlarmScheduler.userToken = token
        PushAlarmScheduler.retryPendingRegistration()
    }

}

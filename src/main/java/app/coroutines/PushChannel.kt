package app.coroutines

/**
 * A kind of notification that PushAlarmScheduler hands alarms to: an alarm of [getType] goes to
 * [sendNotification].
 */
interface PushChannel {
    fun getType(): String

    fun sendNotification(type: String, title: String, body: String, relatedId: String)
}

package app.coroutines

/** Tells PushAlarmScheduler whether push registration may run now (for example, online). */
fun interface ListenerRegistration {
    fun isActive(): Boolean
}

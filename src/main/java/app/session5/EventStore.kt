package app.session5

/**
 * The cached session settings as SessionConfigManager keeps them in its data store: when they were last stored
 * ([lastEventTime], seconds) and how long they stay fresh ([intervalSeconds]); null (never stored) counts as elapsed.
 */
data class EventStore(
    val lastEventTime: Long? = null,
    val intervalSeconds: Int? = null,
)

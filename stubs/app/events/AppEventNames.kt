// Stand-ins for Facebook's app-event batches (AppEventCollection, SessionEventsState, PersistedEvents, AppEventDiskStore:
// internal in the served facebook-core) as app.ui2.ComposeUtils.persistEvents/persistEvent use them: events by access
// token and app id, and a store that hands its persisted events out once (kept in memory by the stand-in).
package app.events

import com.facebook.appevents.AccessTokenAppIdPair

class AppEventBatch {
    val events = ArrayList<Any?>()

    fun eventsToPersist(): List<Any?> = ArrayList(events)
}

class AppEventCollection {
    val stateMap = HashMap<AccessTokenAppIdPair, AppEventBatch>()

    fun keySet(): Set<AccessTokenAppIdPair> = stateMap.keys

    fun eventsFor(key: AccessTokenAppIdPair): AppEventBatch? = stateMap[key]
}

class PersistedEvents {
    val events = HashMap<AccessTokenAppIdPair, MutableList<Any?>>()

    fun addEvents(key: AccessTokenAppIdPair, list: List<Any?>) {
        events.getOrPut(key) { ArrayList() }.addAll(list)
    }
}

object EventDiskStore {
    private var stored = PersistedEvents()

    /** The persisted events, which the store no longer holds afterwards. */
    @Synchronized
    fun readAndClearStore(): PersistedEvents = stored.also { stored = PersistedEvents() }

    @Synchronized
    fun saveEventsToDisk(events: PersistedEvents) {
        stored = events
    }
}

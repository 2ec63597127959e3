package app.events

import app.coroutine4.EventLiveData
import sync.SyncEvents

/** The user-data sync's module updates under PlanViewModel's name: each module saved locally, posted by its title (sync.SyncEvents). */
object ModuleEvents {
    @Suppress("UNCHECKED_CAST")
    val moduleUpdated: EventLiveData<Any>
        get() = SyncEvents.syncEvent as EventLiveData<Any>
}

package app.events

import app.coroutine4.EventLiveData

/** The action sync's event stream (SyncManager): EventLiveData of one mode, carrying any value. */
typealias SyncEvents = EventLiveData<Any?>

package services

import app.events2.EventRouter

/** Where the SDK's sync publishes its data-change events (SyncManager.eventSink). */
interface EventSink {
    fun publish(event: EventRouter)
}

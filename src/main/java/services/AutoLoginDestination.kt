package services

import app.events2.EventRouter

/** The bootstrap's sender: hands each data-change event to the bootstrap's item listeners. */
internal class AutoLoginDestination(private val bootstrap: ServiceBootstrap) : EventSink {
    fun send(event: EventRouter) {
        for (listener in bootstrap.services) {
            listener.onEvent(event)
        }
    }

    override fun publish(event: EventRouter) = send(event)
}

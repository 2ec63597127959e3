package listeners

import app.events2.EventRouter

/** A component of the SDK that takes the data-change events that the bootstrap hands round (ServiceBootstrap, StartupTaskRunner). */
interface ItemListener {
    fun onEvent(event: EventRouter)
}

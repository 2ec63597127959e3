package app.guide.ui2

import app.events2.EventRouter
import app.startup2.StartupTaskRunner

/** The startup runner's hub: hands each data-change event to the runner's item listeners. */
class ServiceHub(private val runner: StartupTaskRunner) {
    fun dispatch(event: EventRouter) {
        for (listener in runner.services) {
            listener.onEvent(event)
        }
    }
}

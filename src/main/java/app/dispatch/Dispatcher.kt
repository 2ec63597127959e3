package app.dispatch

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The application's session signal (AppSingletonFactory kind 4, JustFitApplication.serviceLocator):
 * trigger fires on each sign-in and sign-out (UserSessionHandler), for whoever collects its events.
 */
class Dispatcher {
    val trigger = Trigger()

    class Trigger {
        private val signals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val events: SharedFlow<Unit> get() = signals

        fun emit() {
            signals.tryEmit(Unit)
        }
    }
}

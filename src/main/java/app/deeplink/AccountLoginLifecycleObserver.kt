/*
 * Ties the "AccountLogin" registration on AnalyticsHolder.tracker to a lifecycle: it registers
 * when the owner reaches ON_CREATE, unregisters on ON_DESTROY, and ignores all other events.
 */
package app.deeplink

import app.dispatch6.AnalyticsHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AccountLoginLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            AnalyticsHolder.tracker.register("AccountLogin")
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            AnalyticsHolder.tracker.unregister("AccountLogin")
        }
    }
}

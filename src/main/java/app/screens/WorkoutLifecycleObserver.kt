/*
 * Ties the "WorkoutViewModel" analytics registration to whatever lifecycle this observer is added
 * to. It registers on ON_CREATE, unregisters on ON_DESTROY and ignores every other event.
 */
package app.screens

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.dispatch6.AnalyticsHolder

class WorkoutLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            AnalyticsHolder.tracker.register("WorkoutViewModel")
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            AnalyticsHolder.tracker.unregister("WorkoutViewModel")
        }
    }
}

/*
 * Ties a named registration with AnalyticsHolder.tracker to a lifecycle: ON_CREATE registers the
 * name and ON_DESTROY unregisters the same name, while every other event is ignored. kind picks
 * the name: 0 to 2 use "AccountLogin", and 3, 4 and any other value use "WorkoutViewModel".
 */
package app.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch6.AnalyticsHolder

class ScreenTrackingObserver(val kind: Int): LifecycleEventObserver {
    /**
     * An observer added after creation still receives ON_CREATE because the lifecycle registry
     * catches it up to the current state. Registration therefore happens once per attached
     * lifecycle either way.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(kind) {
            0 -> {
                // The two checks are separate ifs rather than else-if, but one event can match at
                // most one of them, so each call does at most one register or unregister.
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsHolder.tracker.register("AccountLogin")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AnalyticsHolder.tracker.unregister("AccountLogin")
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsHolder.tracker.register("AccountLogin")
                }

                if (event == Lifecycle.Event.ON_DESTROY) {
                    AnalyticsHolder.tracker.unregister("AccountLogin")
                }
            }
            2 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsHolder.tracker.register("AccountLogin")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AnalyticsHolder.tracker.unregister("AccountLogin")
                }
            }
            // The name switches from kind 3 on; for example, kind 9 falls to else and, like kinds
            // 3 and 4, registers "WorkoutViewModel".
            3 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsHolder.tracker.register("WorkoutViewModel")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AnalyticsHolder.tracker.unregister("WorkoutViewModel")
                }
            }
            4 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsHolder.tracker.register("WorkoutViewModel")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AnalyticsHolder.tracker.unregister("WorkoutViewModel")
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsHolder.tracker.register("WorkoutViewModel")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AnalyticsHolder.tracker.unregister("WorkoutViewModel")
                }
            }
        }
    }
}

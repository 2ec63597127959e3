/*
 * Turns lifecycle events into screen analytics: each change is routed through
 * sendCreateAndDestroy, which reports ON_CREATE as a screen creation and ON_DESTROY as a screen
 * destruction under the given tag, and ignores every other event. The type value is stored but
 * never read here.
 */
package app.plan.ui

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.dispatch6.AnalyticsHolder

internal class LifecycleCallbackObserver(
    private val tag: String, 
    val type: Int
) : LifecycleEventObserver {
    
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
          sendCreateAndDestroy(tag, event)
    }
    
    private fun sendCreateAndDestroy(
        tag: String, 
        event: Lifecycle.Event
    ) {
        // The two checks are independent ifs, but an event can match at most one of them, so each
        // callback reports zero or one analytics call.
        if (event == Lifecycle.Event.ON_CREATE) {
            AnalyticsHolder.tracker.onScreenCreated(tag)
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            AnalyticsHolder.tracker.onScreenDestroyed(tag)
        }
    }
}

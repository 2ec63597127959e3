package app.tracking

import app.analytics.AnalyticsEvent

/** The SDK's cloud-sync tracker (workout.sync.SyncRunnable: kind 0 tracks the fetch timing, the other kind resets it). */
interface BaseComponent {
    fun track(event: AnalyticsEvent)

    fun reset()
}

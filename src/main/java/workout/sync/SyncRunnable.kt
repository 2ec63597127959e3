/*
 * Defines the work item the view model posts to the event bus. Case 0 tracks how long a cloud
 * fetch has been running, and every other case resets the cloud sync component. The view model's
 * fields are read when run is called, not when the runnable is built.
 */
package workout.sync

import app.analytics.AnalyticsEvent

class SyncRunnable(
    private val state: WorkoutSyncViewModel,
    private val caseIndex: Int
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                with(state) {
                    val tracker = cloudSync
                    if (tracker != null) {
                        // Throws NullPointerException if analytics is null, before any event is
                        // tracked.
                        analytics!!
                        val fetchStartTime = syncStatus?.fetchStartTime()
                        // Counts elapsed seconds from the later of page start and fetch start, or
                        // gives 0.0 with no fetch start. E.g. fetch at 10000 ms, page at 12000 ms
                        // and now at 15000 ms give 3.0.
                        val seconds = if (fetchStartTime != null) {
                            val pageStartTime = clock?.pageStartTime()
                            (if (pageStartTime != null && pageStartTime > fetchStartTime) {
                                (System.currentTimeMillis() - pageStartTime).toDouble()
                            } else {
                                (System.currentTimeMillis() - fetchStartTime).toDouble()
                            }) / 1000
                        } else {
                            0.0
                        }
                        tracker.track(AnalyticsEvent(null, "fetch_cloud_chances", seconds, 5))
                    }
                }
            }

            else -> {
                with(state) {
                    this.cloudSync?.reset()
                }
            }
        }
    }
}

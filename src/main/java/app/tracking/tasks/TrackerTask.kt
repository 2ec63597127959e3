package app.tracking.tasks

import tracker.Tracker

/** The tracker's session start when the app comes to the foreground: kind 1 opens the session, kind 2 records that it started. */
class TrackerTask(val tracker: Tracker?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> tracker?.startSession()
            else -> tracker?.onSessionStarted()
        }
    }
}

package activity

import activities.ActivityTracker

/** The one ActivityTracker that the application registers. */
object ActivityTrackerHolder {
    var tracker: ActivityTracker? = null
}

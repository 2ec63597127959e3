package app.diskcache

/**
 * The custom event tracker's settings (TrackingHelper.getTracker()): TrackerConfig reads them from
 * the remote config and the app; AnalyticsBridge is the default while none is set (not visible, so
 * events are dropped). title is the upload key, summary the submit URL, index the user segment
 * that is tracked, count the events gathered before an upload.
 */
interface EventTracker {
    val title: String
    val timestamp: Long
    val email: String
    val locale: String
    val label: String
    val level: Int
    val count: Int
    val index: Int
    val isVisible: Boolean
    val isEnabled: Boolean
    val id: String
    val summary: String
}

package dispatch

/**
 * Merged holder; the constructor that makes it tells the job.
 *
 * - The test-solution SDK's fetch snapshot (MessagingHandler.handleFetch; TaskRunnable kind 0 reads it as
 *   fetch.FetchResult): the queued tracker folders ([items]) and the session state whose values are the dynamic
 *   variables ([variables]), taken together before a config request.
 */
class FeedbackAnalytics(@JvmField val items: List<*>?, @JvmField val variables: Any?) {
    /** The post-workout feedback analytics' parts (FeedbackAnalytics(13) in FeedbackAnalyticsKinds.kt): event logger, handler, step recorder. */
    @JvmField
    var eventLogger: Any? = null

    @JvmField
    var handler: Any? = null

    @JvmField
    var progressRecorder: Any? = null

    /** A platform pointer event's pointers (pointer.PointerEventData), as ValueHolder.mergeTrackStates reads them. */
    @JvmField
    var pointers: List<*>? = null
}

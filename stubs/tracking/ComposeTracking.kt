// Stand-in for Compose runtime internals that app.compose.ComposeLambda kind 8 (a merged slot-removal callback) touches:
// the tracker of removed slots (its pending node set, its queue, its observation records). tracking.EventTracker is also
// the app's analytics tracker (logEvent, trackWork: data's, not written); R8 merged the two, so those members join this class.
package tracking

import coil.request.ObservationRecord

class NodeSet : HashSet<Any?>()

class EventTracker {
    var pending: NodeSet? = null
    val queue = ArrayList<Any?>()
    val records = ArrayList<ObservationRecord>()

    fun dispatchRecord(record: ObservationRecord) {
        records.add(record)
    }

    /** The analytics tracker's static calls (trackWork: src/main/java/tracking/EventTrackerNames.kt) extend this. */
    companion object
}

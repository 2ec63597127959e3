package app.json

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The custom tracker's background work (CustomTrackerProvider): the scope its stores and uploads run in, and whether the
 * user accepted GDPR, without which stored events are not uploaded.
 */
object EventFlusher {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var isGDPRAccept = false
}

package life.enerjoy.customtracker

import app.config3.TagLogger
import app.json.EventFlusher
import app.json.EventUploader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import life.enerjoy.customtracker.core.CustomTrackerEvent

// The custom tracker's jobs as CustomTrackerProvider runs them on TrackerHolder.customTracker: an event is stored in the
// tracker's database (its local calendar date and its GMT time beside the timestamp), then the stored events are
// uploaded; only after the user accepted GDPR, and uploaded events are deleted once the server took them.

/** Stores the event [name] with its parameters (JSON text, may be null) and uploads the stored events. */
suspend fun TagLogger.reportEvent(name: String, parametersJson: String?) {
    val now = System.currentTimeMillis()
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))
    val gmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(now))
    CustomTrackerDatabase.getInstance().eventDao().insert(CustomTrackerEvent(UUID.randomUUID().toString(), name, date, now, gmt, parametersJson))
    reportEvents()
}

/** Uploads the stored events when GDPR is accepted; the ones the server took are deleted. */
@Suppress("UnusedReceiverParameter")
suspend fun TagLogger.reportEvents() {
    if (!EventFlusher.isGDPRAccept) return
    val dao = CustomTrackerDatabase.getInstance().eventDao()
    val events = dao.getAll()
    if (events.isEmpty()) return
    val result = EventUploader.uploadEvents(events)
    if (result.response?.isSuccessful == true && result.errorMessage == null) dao.delete(events)
}

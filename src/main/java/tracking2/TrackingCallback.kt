/*
 * Handles the result of sending one tracked event. On a network failure or a non-2xx response, the
 * event is passed back to EventTracker.addEvent with true. On success, the tracker's failure
 * count, retry delay and back-off flag are reset and queued events are flushed. Every tracker
 * update runs under EventTracker.lock.
 */
package tracking2

import app.util.Logger2
import app.config3.TagLogger
import life.enerjoy.justfit.app.track.EventTracker
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * event must be set before Retrofit calls back, or the lateinit read throws.
 */
class TrackingCallback : Callback<ResponseBody> {

    lateinit var event: Map<String, Any?>

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        // Debug-only block; no output is produced here.
        if (TagLogger.enabled) {
            Logger2.logger
            throwable.localizedMessage
        }
        synchronized(EventTracker.lock) {
            EventTracker.addEvent(event, true)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        synchronized(EventTracker.lock) {
            // isSuccessful is true only for HTTP codes 200 to 299; any other code goes to the else
            // branch.
            if (response.isSuccessful) {
                if (TagLogger.enabled) {
                    Logger2.logger
                    (event["eventName"] ?: "unknown").toString()
                }
                // backedOff is read before it is reset, so the log check below still sees whether
                // the tracker was backing off.
                val shouldFlush = EventTracker.backedOff
                EventTracker.failureCount = 0
                EventTracker.retryDelaySeconds = 1L
                EventTracker.backedOff = false
                if (shouldFlush && TagLogger.enabled) {
                    Logger2.logger
                }
                EventTracker.flushEvents()
            } else {
                if (TagLogger.enabled) {
                    Logger2.logger
                    response.code()
                }
                EventTracker.addEvent(event, true)
            }
        }
    }
}

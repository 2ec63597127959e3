package animation

import life.enerjoy.justfit.app.track.EventTracker
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of one log upload of EventTracker (kind 3): a log that the server did not take is
 * queued again.
 */
class LastHandledStore(private val log: Map<String, Any?>, private val kind: Int) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            synchronized(EventTracker.lock) { EventTracker.addLog(log) }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        synchronized(EventTracker.lock) { EventTracker.addLog(log) }
    }
}

package app.remoteconfig

import org.json.JSONObject

/**
 * The outcome log of the SDK's event uploads (BackgroundTask kind 2): report() keeps each upload's
 * url, body, status, success flag, answer and error, newest last.
 */
class EventBatch {
    class Report(
        val url: String,
        val body: JSONObject,
        val status: Int,
        val success: Boolean,
        val response: String?,
        val error: String?,
    )

    val reports = ArrayList<Report>()

    fun report(url: String, body: JSONObject, status: Int, success: Boolean, response: String?, error: String?) {
        synchronized(reports) { reports.add(Report(url, body, status, success, response, error)) }
    }
}

package app.json

import okhttp3.Response
import org.json.JSONObject

/**
 * Result of an event upload: the response, the parameters that were sent,
 * the decrypted response text and an optional error message.
 */
data class ReportResult(
    /**
     * Original HTTP response if available; null when the request failed before getting a response.
     */
    val response: Response?,
    /**
     * Full event object (JSON root) that was built for the upload.
     */
    val fullParameters: JSONObject?,
    /**
     * Decrypted response body, if any.
     */
    val responseString: String?,
    /**
     * Optional error message for failure branches.
     */
    val errorMessage: String?
)

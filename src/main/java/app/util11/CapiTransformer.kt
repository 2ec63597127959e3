package app.util11

import java.net.HttpURLConnection
import logging.Logger
import com.facebook.LoggingBehavior

/**
 * Holds the Cloudbridge configuration and the events transformed for it.
 *
 * [eventCount] starts at 0.
 */
internal object CapiTransformer {

    /**
     * Accessing config or transformedEvents before configure runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var config: NpsViewModel
    internal lateinit var transformedEvents: MutableList<Any>
    internal var eventCount = 0

    val successCodes = hashSetOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED)
    /**
     * 429 is Too Many Requests, which is retried along with 503 and 504.
     */
    val retryCodes = hashSetOf(HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_GATEWAY_TIMEOUT, 429)

    /**
     * Stores the Cloudbridge credentials in [config] and starts an empty [transformedEvents] list.
     */
    internal fun configure(datasetID: String, url: String, accessKey: String) {
        // the access key itself is never written to the log
        Logger.log(LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n" +
            "================\n" +
            "datasetID: %s\n" +
            "url: %s\n" +
            "accessKey: %s\n\n", datasetID, url, "<hidden>")
        config = NpsViewModel(datasetID, url, accessKey)
        // Reconfiguring discards any previously transformed events, but eventCount is not reset.
        transformedEvents = mutableListOf()
    }
}

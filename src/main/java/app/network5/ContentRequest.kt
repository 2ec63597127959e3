package app.network5

/**
 * Request tag carrying the JSON string that the FNNF interceptors
 * turn into query parameters or a request body.
 */
data class ContentRequest(val json: String)

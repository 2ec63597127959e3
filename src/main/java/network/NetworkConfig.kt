package network

import app.api.ApiClient

/** Network settings that the workout repository reads: cacheKey is the activity template's download URL on the app server. */
object NetworkConfig {
    val cacheKey: String
        get() = ApiClient.baseUrl() + "config/ActivityTemplate"
}

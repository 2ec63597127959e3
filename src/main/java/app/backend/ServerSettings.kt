package app.backend

import app.api.ApiClient

/** The back end that the app talks to: its base URL is the app server's (ApiClient.baseUrl()). */
class ServerSettings private constructor() {
    fun baseUrl(): String = ApiClient.baseUrl()

    companion object {
        private val instance = ServerSettings()

        @JvmStatic
        fun current(): ServerSettings = instance
    }
}

package app.network5

import app.api.ApiClient

/** NetworkModule's server config: the plan and avatar APIs live on the app server (ApiClient's base URL). */
object WorkoutViewModel {
    val baseUrl: String
        get() = ApiClient.baseUrl()
}

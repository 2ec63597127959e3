package app.backend

import okhttp3.OkHttpClient

/** The two HTTP clients of the back end's API. */
object HttpClients {
    @JvmField
    val defaultClient: OkHttpClient = OkHttpClient()

    @JvmField
    val alternateClient: OkHttpClient = defaultClient.newBuilder().build()
}

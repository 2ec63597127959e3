package app.appserver

import okhttp3.OkHttpClient

/** The OkHttp client of the app server's API. */
class HttpClientHolder {
    @JvmField
    val client: OkHttpClient = OkHttpClient()
}

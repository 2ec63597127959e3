package app.network3

import okhttp3.OkHttpClient

/** Holds the HTTP client that a Retrofit service is built on (app.db.query.DispatchFunction kind 15: the device-rule API). */
class NetworkHolder(@JvmField val httpClient: Lazy<OkHttpClient>)

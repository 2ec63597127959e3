package account.login

import app.config.remote.ConfigApi
import app.config.remote.RemoteConfigDownload
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit

/**
 * The download's Retrofit service (CoroutineTaskRunner kind 28 asks it for the path after the host): ConfigApi on
 * the scheme and host of [RemoteConfigDownload.remoteConfigDownloadUrl], or null for a URL that has none.
 */
internal val RemoteConfigDownload.service: Lazy<ConfigApi?>
    get() = lazy {
        remoteConfigDownloadUrl.toHttpUrlOrNull()?.let { url ->
            Retrofit.Builder().baseUrl(url.newBuilder().encodedPath("/").query(null).fragment(null).build())
                .build().create(ConfigApi::class.java)
        }
    }

package headers

import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The device headers of every account request: JSON content, the platform and the time zone.
 */
class DeviceHeaders : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("accept", "application/vnd.bytepower.v1+json")
                .header("X-JustFit-Account-Platform", "android")
                .header("X-JustFit-Account-Location", TimeZone.getDefault().id)
                .build()
        )
}

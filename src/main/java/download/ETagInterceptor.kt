package download

import okhttp3.Interceptor
import okhttp3.Response

class ETagInterceptor(
    private val eTag: String,
    private val saveETag: (String) -> Unit
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // With this header the server may answer 304 Not Modified when the file is unchanged.
        requestBuilder.header("If-None-Match", eTag)

        val response = chain.proceed(requestBuilder.build())

        // OkHttp matches header names case-insensitively. When no tag comes back, saveETag is not
        // called.
        val newETag = response.header("eTag")
        if (newETag != null) {
            saveETag(newETag)
        }

        return response
    }
}

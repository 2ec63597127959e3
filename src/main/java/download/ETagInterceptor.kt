package download

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer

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
        // called. The tag is saved only once the body has been read to its end, that is once the
        // download has written the whole file; a copy that fails keeps the old tag.
        val newETag = response.header("eTag")
        val body = response.body
        if (newETag != null && response.isSuccessful && body != null) {
            val source = object : ForwardingSource(body.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long =
                    super.read(sink, byteCount).also { if (it == -1L) saveETag(newETag) }
            }
            return response.newBuilder().body(source.buffer().asResponseBody(body.contentType(), body.contentLength())).build()
        }

        return response
    }
}

/*
 * Adds subclass-supplied headers to every request before forwarding it. buildHeaders runs first,
 * then prepareRequest, both on the original request; addHeader appends, so an existing header
 * keeps its value alongside the new one.
 */
package network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = buildHeaders(request)
        prepareRequest(request)
        val newBuilder = request.newBuilder()
        for ((key, value) in headers) {
            newBuilder.addHeader(key, value)
        }
        return chain.proceed(newBuilder.build())
    }

    abstract fun buildHeaders(request: Request): HashMap<String, String>

    abstract fun prepareRequest(request: Request)
}

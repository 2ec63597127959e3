/*
 * An OkHttp interceptor that answers every request with a locally built 403 response while the
 * consent store reports GDPR as not accepted; otherwise the request continues down the chain
 * unchanged.
 */
package app.network3

import app.coroutines.PushAlarmScheduler
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class GdprInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!PushAlarmScheduler.consentStore().isGdprAccepted()) {
            // The 403 response never reaches the network and carries an empty body.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(403)
                .message("gdpr not accepted")
                .body("".toResponseBody(null))
                .build()
        }
        return chain.proceed(request)
    }
}

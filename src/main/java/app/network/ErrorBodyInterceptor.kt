/*
 * Checks each response for a status other than 200, reads its body as text and parses it as an
 * error envelope to spot an invalid session, which is signalled through the account manager's
 * limiter. Reading consumes the body, so the text is wrapped in a new body with the same content
 * type and put back on the response. Any failure is logged and the response is returned as it
 * stands.
 */
package app.network

import account.AccountManager
import com.google.gson.Gson
import app.config3.TagLogger
import logging.loge
import app.account2.AccountKeys.ACCOUNT
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * For responses other than HTTP 200, reports an invalid session and re-wraps the already read body.
 */
class ErrorBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        try {
            // A 201 or 204 also counts as not 200 and goes through this path.
            if (response.code != 200) {
                var newBody: ResponseBody? = null
                val body: ResponseBody = response.body!!
                // string() consumes the body, so it cannot be read again and must be replaced
                // below.
                val bodyStr = body.string()
                var errorResponse: ErrorResponseBody? = null
                try {
                    // Malformed or non-JSON text only loses the error type; the rebuilt body is
                    // still attached.
                    errorResponse = Gson().fromJson(bodyStr, ErrorResponseBody::class.java)
                } catch (e: Exception) {
                    if (TagLogger.enabled) loge(ACCOUNT, e.message)
                    errorResponse = null
                }
                val errorType: String? = errorResponse?.error?.errorType
                // Only this exact type posts to the limiter; any other or missing type posts
                // nothing.
                if ("account.invalid_session" == errorType) {
                    AccountManager.requestLimiter.postValue(Unit)
                }

                val mediaType: MediaType? = body.contentType()
                // The rebuilt body keeps the original content type, or none when there was none.
                newBody = bodyStr.toResponseBody(mediaType)
                if (newBody != null) {
                    response = response.newBuilder()
                        .body(newBody)
                        .build()
                }
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) loge(ACCOUNT, e.message)
        }

        return response
    }
}

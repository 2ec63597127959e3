/*
 * OkHttp interceptor that runs the request and passes the response body to ResponseChecker.check.
 * When either step throws, the message is logged if TagLogger.enabled, and a response from
 * ErrorResponseFactory is returned instead of the exception.
 */
package app.common

import app.log.NetworkLogs
import network.ErrorResponseFactory
import app.config3.TagLogger
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response?
        try {
            response = chain.proceed(chain.request())
            ResponseChecker.check(response.body)
            return response
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                NetworkLogs.logger.d("${e.message} ")
            }
            return ErrorResponseFactory.errorResponse(chain, e.message)
        }
    }
}

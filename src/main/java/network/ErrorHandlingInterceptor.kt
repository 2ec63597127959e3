/*
 * Catches any Exception thrown further down the chain and returns a synthetic 500 response from
 * ErrorResponseFactory, so callers get a response rather than the exception.
 */
package network

import app.config3.TagLogger
import okhttp3.Interceptor
import okhttp3.Response
import app.util.AppLog

class ErrorHandlingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                AppLog.logger.also { }
            }

            ErrorResponseFactory.errorResponse(chain, e.message)
        }
    }
}

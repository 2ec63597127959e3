package app.common

import okhttp3.ResponseBody

/** ErrorInterceptor's check of an answer: one without a body is a failure (thrown, so the interceptor answers with an error response). */
object ResponseChecker {
    fun check(body: ResponseBody?) {
        checkNotNull(body) { "empty response body" }
    }
}

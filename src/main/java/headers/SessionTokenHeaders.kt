package headers

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given session token, rather than the stored one, in both session token headers.
 * An empty token leaves them out, as ApiHeaders does.
 */
class SessionTokenHeaders(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (token.isNotEmpty()) {
            builder.header("X-BytePower-Session-Token", token)
            builder.header("X-JustFit-Session-Token", token)
        }
        return chain.proceed(builder.build())
    }
}

/*
 * Builds a synthetic HTTP/1.1 response with status 500 and an empty body for the chain's current
 * request, using the given message or "Unknown error" when it is null.
 */
package network

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 功能：统一异常处理，构造错误响应
 */
object ErrorResponseFactory {
    fun errorResponse(chain: Interceptor.Chain, message: String?): Response {
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message(message ?: "Unknown error")
            .body(byteArrayOf().toResponseBody())
            .build()
    }
}

/*
 * Turns the JSON string in a request's ContentRequest tag into real parameters: query parameters
 * for GET, a JSON body for POST. Untagged requests pass through unchanged. The tag stays on the
 * request, so the later encrypting interceptor can read the same JSON.
 */
package app.network5

import app.util6.AppUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class FnnfRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val contentRequest = request.tag(ContentRequest::class.java) ?: return chain.proceed(request)
        val requestJson = contentRequest.json
        val url = request.url

        val newRequest = when (request.method) {
            "GET" -> {
                if (url.query != null) {
                    // The tagged JSON must be the only parameter source, so any existing query is
                    // rejected.
                    throw IOException("FNNF request must not have query parameters")
                }
                // Unparsable or non-object JSON becomes null. For example, "[1,2]" is sent whole
                // as request=[1,2].
                val requestObject = runCatching { AppUtils.parseJson(requestJson) }.getOrNull() as? JsonObject
                val nextUrl = url.newBuilder().apply {
                    if (requestObject == null) {
                        addQueryParameter("request", requestJson)
                    } else {
                        requestObject.entrySet().forEach { (key, value) ->
                            addQueryParameter(
                                key,
                                if (value is JsonPrimitive) value.asString else value.toString(),
                            )
                        }
                    }
                }.build()
                request.newBuilder().url(nextUrl).build()
            }

            "POST" -> {
                // Any body already on the request is replaced by the tagged JSON.
                request.newBuilder()
                    .method("POST", requestJson.toRequestBody(JSON_MEDIA_TYPE))
                    .build()
            }

            else -> throw IOException("Unsupported FNNF method: ${request.method}")
        }

        return chain.proceed(newRequest)
    }

    private companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}

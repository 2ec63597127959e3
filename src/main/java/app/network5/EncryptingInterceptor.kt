/*
 * Replaces a tagged request's parameters with the JSON object that AppHelpers.signJson returns,
 * then unwraps JSON responses with AppHelpers.verifyAndUnwrapJson. Unlike FnnfRequestInterceptor,
 * it requires the ContentRequest tag. A missing tag, a signing or unwrapping failure, or a method
 * other than GET or POST is raised as IOException.
 */
package app.network5

import app.helpers2.AppHelpers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class EncryptingInterceptor(
    private val config: ProductCombiner
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Trigger: Encrypt the request JSON (FNNF)
        val request = chain.request()
        val contentRequest = request.tag(ContentRequest::class.java)
            ?: throw IOException("FNNF request is missing ContentRequest")
        val encryptedRequest = try {
            AppHelpers.signJson(contentRequest.json, config)
        } catch (exception: Exception) {
            throw IOException("Cannot encrypt FNNF request", exception)
        }

        // Trigger: Convert parameters to Query or Body based on HTTP method
        val encryptedBody = when (request.method) {
            "GET" -> {
                val url = request.url.newBuilder()
                    .encodedQuery(null)
                    .apply {
                        encryptedRequest.entrySet().forEach { (key, value) ->
                            addQueryParameter(key, value.asString)
                        }
                    }
                    .build()
                val newRequest = request.newBuilder()
                    .tag(ContentRequest::class.java, null)
                    .url(url)
                    .build()
                newRequest
            }

            "POST" -> {
                val newRequest = request.newBuilder()
                    .tag(ContentRequest::class.java, null)
                    .method(
                        "POST",
                        encryptedRequest.toString().toRequestBody(JSON_MEDIA_TYPE),
                    )
                    .build()
                newRequest
            }

            else -> throw IOException("Unsupported FNNF method: ${request.method}")
        }

        val response = chain.proceed(encryptedBody)
        val responseBody = response.body
        // Responses without a body, or whose subtype does not contain "json", pass through
        // untouched apart from carrying the original request. Both application/json and
        // application/problem+json match.
        if (responseBody == null || responseBody.contentType()?.subtype?.contains("json", true) != true) {
            return response.newBuilder().request(request).build()
        }

        // string() reads and closes the body, so the response must be rebuilt with a new body
        // below.
        val envelopeJson = responseBody.string()
        val decryptedJson = try {
            AppHelpers.verifyAndUnwrapJson(envelopeJson, config)
        } catch (exception: Exception) {
            // Closes the response before rethrowing, so its connection is not left open.
            response.close()
            throw IOException("Cannot decrypt FNNF response", exception)
        }
        return response.newBuilder()
            .removeHeader("Content-Length")
            .body(decryptedJson.toResponseBody(responseBody.contentType()))
            .request(request)
            .build()
    }

    private companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}

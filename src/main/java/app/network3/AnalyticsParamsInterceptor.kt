/*
 * Rewrites every outgoing request and the response that comes back. A GET has its query parameters
 * collected into a JSON string and removed from the url, and the entries read back from d_2.G are
 * put back on the url. Any other method has its whole body passed through d_2.G and is resent as
 * the text of that result. Both paths call b with an application/json Content-Type and pass the
 * response to unwrapResponse. unwrapResponse reads the body once, tries d_2.N on it as JSON, and
 * rebuilds the response from whichever text it ends up with.
 */
package app.network3

import com.bumptech.glide.d_2
import debug.DebugLogger
import io.peek.Buffer2
import logging.Logger
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.builder.a
import okhttp3.builder.b
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import security.Device
import java.util.Locale

class AnalyticsParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val method = request.method
        val oldUrl = request.url

        // Locale.ROOT keeps the comparison independent of the device locale. Every GET returns
        // inside this branch, so the later GET test always takes the body path.
        if (method.uppercase(Locale.ROOT) == "GET") {
            val httpUrl = oldUrl.newBuilder()
            // Names are read from oldUrl while removals go to the separate builder, so removing
            // does not disturb the iteration. Each key appears once: for ?a=1&a=2&flag&b=3,
            // queryParameter gives the first value and flag has none, so the JSON is
            // {"a":"1","b":"3"}, and removeAllQueryParameters strips every a, flag and b.
            val iterator = oldUrl.queryParameterNames.iterator()

            val paramsJSONObject = JSONObject()

            // Query parameters are moved into a JSON payload and removed from the url
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = oldUrl.queryParameter(key)
                if (value != null) {
                    paramsJSONObject.put(key, value)
                }
                httpUrl.removeAllQueryParameters(key)
            }

            val reqBodyStr = paramsJSONObject.toString()

            // The result holds the values sent as the st, stc, stcka, sg and sgka query parameters
            val signatureParams =
                d_2.G(reqBodyStr, Device.DEVICE_ID, Device.DEVICE_ID, Device.DEVICE_ID, Device.DEVICE_ID)
            val stKeyPart1shuffled = signatureParams?.getString("st")
            val stKeyPart2shuffled = signatureParams?.getString("stc")
            val stKeyPart3shuffled = signatureParams?.getString("stcka")
            val stKeyPart4shuffled = signatureParams?.getString("sg")
            val stKeyPart5shuffled = signatureParams?.getString("sgka")

            // If d_2.G gives null, all five values stay null and the url carries none of these
            // parameters.
            if (stKeyPart1shuffled != null) {
                httpUrl.b("st", stKeyPart1shuffled)
            }
            if (stKeyPart2shuffled != null) {
                httpUrl.a("stc", stKeyPart2shuffled)
            }
            if (stKeyPart3shuffled != null) {
                httpUrl.a("stcka", stKeyPart3shuffled)
            }
            if (stKeyPart4shuffled != null) {
                httpUrl.a("sg", stKeyPart4shuffled)
            }
            if (stKeyPart5shuffled != null) {
                httpUrl.a("sgka", stKeyPart5shuffled)
            }

            val newRequestBuilder = request.newBuilder()
            newRequestBuilder.url(httpUrl.build())
            // The GET is rebuilt with no body, because OkHttp rejects a body for GET.
            newRequestBuilder.method(method, null)
            newRequestBuilder.b("Content-Type", "application/json")
            return unwrapResponse(chain.proceed(newRequestBuilder.build()))
        }

        // The body is written into a Buffer2 and read back as UTF-8 text; a request without a body
        // passes an empty string to d_2.G.
        val requestBody = request.body
        val requestBodyStr = if (requestBody != null) {
            val buffer = Buffer2()
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        } else {
            ""
        }

        val signedBody =
            d_2.G(requestBodyStr, Device.DEVICE_ID, Device.DEVICE_ID, Device.DEVICE_ID, Device.DEVICE_ID)
        val newRequestBuilder = request.newBuilder()
        val newRequestBody = if (method.uppercase(Locale.ROOT) == "GET") {
            null
        } else {
            // The new body has no media type of its own.
            signedBody.toString().toRequestBody(null)
        }
        newRequestBuilder.method(method, newRequestBody)
        newRequestBuilder.b("Content-Type", "application/json")
        return unwrapResponse(chain.proceed(newRequestBuilder.build()))
    }

    /**
     * The body is read once inside use, which closes it, so each rebuilt response gets a fresh
     * body made from responseBodyContents.
     */
    private fun unwrapResponse(response: Response): Response {
        var unwrappedJSONObject: JSONObject?

        val responseBodyContents = response.body?.use { body -> body.string() }

        if (responseBodyContents != null) {
            try {
                val jsonObject = JSONObject(responseBodyContents)
                unwrappedJSONObject = d_2.N(Device.DEVICE_ID, jsonObject)

                // A null result returns the original text with its original content type.
                if (unwrappedJSONObject == null) {
                    if (Logger.enabled) {
                        DebugLogger.log.d("response not unwrapped")
                    }
                    return response.newBuilder()
                        .body(responseBodyContents.toResponseBody(response.body?.contentType()))
                        .build()
                }
            } catch (e: Exception) {
                // Reached either when the text is not JSON, so this parse fails again, or when
                // d_2.N threw on valid JSON, so the parsed text is passed on as it is.
                try {
                    unwrappedJSONObject = JSONObject(responseBodyContents)
                } catch (e: Exception) {
                    if (Logger.enabled) {
                        DebugLogger.log.d("response is not JSON")
                    }
                    return response.newBuilder()
                        .body(responseBodyContents.toResponseBody(response.body?.contentType()))
                        .build()
                }
            }

            if (Logger.enabled) {
                DebugLogger.log.d(unwrappedJSONObject.toString())
            }

            // This body has no media type, unlike the two fallback paths, which keep the original
            // content type.
            return response.newBuilder()
                .body(unwrappedJSONObject.toString().toResponseBody())
                .build()
        }

        if (Logger.enabled) {
            DebugLogger.log.d("response has no body")
        }
        return response
    }
}

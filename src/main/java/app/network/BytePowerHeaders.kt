/*
 * Builds per-request headers: fixed JSON content and accept types, a signature over the raw body
 * bytes, and a session token when one exists; prepareRequest leaves the request unchanged.
 */
package app.network

import account.AccountManager
import app.util6.AppUtils
import network.HeadersInterceptor
import okhttp3.Request

class BytePowerHeaders(private val sessionToken: String?) : HeadersInterceptor() {
    override fun prepareRequest(originRequest: Request) {
    }

    override fun buildHeaders(originRequest: Request): HashMap<String, String> {
        val requestBody = originRequest.body
        val body = if (requestBody == null) {
            ByteArray(0)
        } else {
            val resultBuffer = okio.Buffer()
            // Writing the body into a buffer lets the signature cover exactly the bytes sent; a
            // request with no body is signed as zero bytes.
            requestBody.writeTo(resultBuffer)
            resultBuffer.readByteArray()
        }

        val header = hashMapOf<String, String>()
        header["Content-Type"] = "application/json"
        header["accept"] = "application/vnd.bytepower.v1+json"

        val sign = AppUtils.signRequest(body)
            ?: ""
        header["X-BytePower-Sign"] = sign

        // A token given to the constructor wins over the account's current one; an empty result
        // leaves the header out.
        val sessionTokenValue = sessionToken
            ?: AccountManager.effectiveSessionToken
        if (sessionTokenValue.isNotEmpty()) {
            header["X-BytePower-Session-Token"] = sessionTokenValue
        }

        return header
    }
}

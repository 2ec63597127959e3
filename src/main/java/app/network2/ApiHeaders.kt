/*
 * Supplies per-request HTTP headers for an interceptor, with the header set chosen by variant.
 * Variant 0 signs the raw body bytes through AppUtils and adds platform, time zone, app version
 * and session token. Variant 1 builds its own HMAC-SHA256 signature from remotely configured
 * credentials. Any other variant sets only the content type. Both signing variants first copy the
 * request body into an okio Buffer, and send an empty sign header when no signature is produced.
 */
package app.network2

import account.AccountManager
import android.text.TextUtils
import app.config.remote.RemoteConfig
import app.crypto.HmacUtils
import app.encoding.ParamEncoding
import app.startup.LaunchInfoStore
import app.util6.AppUtils
import app.util8.AppHelpers
import network.HeadersInterceptor
import okhttp3.Request
import okio.Buffer
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class ApiHeaders(val variant: Int) : HeadersInterceptor() {
    /**
     * Selects variant 1.
     */
    constructor(paramEncoding: ParamEncoding) : this(1)

    override fun prepareRequest(request: Request) {
    }

    override fun buildHeaders(request: Request): HashMap<String, String> {
        return when (this.variant) {
            0 -> {
                val body = request.body
                val bodyBytes: ByteArray
                // A null body is signed as zero bytes.
                if (body == null) {
                    bodyBytes = ByteArray(0)
                } else {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    bodyBytes = buffer.readByteArray(buffer.size)
                }
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["accept"] = "application/vnd.bytepower.v1+json"
                headers["X-JustFit-Account-Platform"] = "android"
                headers["X-JustFit-Account-Location"] = TimeZone.getDefault().id
                AppHelpers.getInstance2()
                val currentLaunch = LaunchInfoStore.currentLaunch
                // Empty when no launch record is available.
                headers["X-JustFit-Account-Version"] = currentLaunch?.appVersionCode?.toString() ?: ""
                val signHeader = AppUtils.signRequest(bodyBytes)
                headers["X-BytePower-Sign"] = signHeader ?: ""
                val sessionToken = AccountManager.sessionToken
                // Both session-token headers are sent only for a non-empty token; otherwise
                // neither is present.
                if (sessionToken.length > 0) {
                    headers["X-BytePower-Session-Token"] = sessionToken
                    headers["X-JustFit-Session-Token"] = sessionToken
                }
                headers
            }

            1 -> {
                val body = request.body
                val bodyString: String
                if (body == null) {
                    bodyString = ""
                } else {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    bodyString = buffer.readUtf8()
                }
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["accept"] = "application/vnd.bytepower.v1+json"
                var signHeader: String? = null
                try {
                    val appId = RemoteConfig.getString("App", "Server", "CP", "AppID")
                    // Signing needs all three config values; if any is empty the nesting falls
                    // through and the sign header is sent empty.
                    if (appId.length != 0) {
                        val keyId = RemoteConfig.getString("App", "Server", "CP", "KeyID")
                        if (keyId.length != 0) {
                            val keySecret = RemoteConfig.getString("App", "Server", "CP", "KeySecret")
                            if (keySecret.length != 0) {
                                val currentTimeMillis = System.currentTimeMillis()
                                // The signed message is the app id, then the millisecond
                                // timestamp, then the body text: app id "a", time 1000 and body
                                // "{}" sign "a1000{}", with the secret as the key.
                                val signature: String = HmacUtils.encryptHmacSHA256ToString(
                                    appId + currentTimeMillis + bodyString,
                                    keySecret,
                                )
                                val locale: Locale = Locale.getDefault()
                                // Format: "<lowercase hmac>,<timestamp>,<key id>"
                                signHeader = signature.lowercase(locale) + "," + currentTimeMillis + "," + keyId
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading config or hashing is printed and leaves the sign
                    // header empty rather than failing the request.
                    e.printStackTrace()
                }
                headers["X-BytePower-Sign"] = signHeader ?: ""
                val sessionToken = AccountManager.sessionToken
                if (!TextUtils.isEmpty(sessionToken)) {
                    headers["X-BytePower-Session-Token"] = sessionToken
                }
                headers
            }

            else -> {
                // Other variants send no signature or session token.
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers
            }
        }
    }
}

/*
 * Sends account and login requests through a Retrofit client and turns response bodies into
 * messages and wait times. The three post methods and submitRequest each build a new UserApi and
 * post a body. For a success or server-error result they read the Date header, and any other
 * result skips that step. submitRequest also maps the response to a SendResult, looking first for
 * wait_seconds at the top level or under error.extra, then for a message at the top level or under
 * error.
 */
package account.login

import account.AccountManager
import api.user.UserApi
import app.network.NetworkConfig
import com.google.gson.Gson
import life.enerjoy.core.http.HttpResult
import network.ExceptionResult
import network.HttpResultCallAdapterFactory
import network.ServerErrorResult
import network.SuccessResult
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import user.account.RequestData
import user.account.ResultStatus
import user.account.SendResult
import user.account.TextPayload
import java.util.Date

object ApiHelper {

    /**
     * A fresh Retrofit instance is built on every call, so it uses whatever getBaseUrl returns at
     * that moment.
     */
    private fun createApi(): UserApi =
        Retrofit.Builder()
            .client(NetworkConfig.client)
            .baseUrl(AccountManager.apiConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(HttpResultCallAdapterFactory())
            .build()
            .create(UserApi::class.java)

    // Compares the server's Date header with the local clock; the result is not used further.
    private fun Response<*>.checkDateHeader() {
        // A missing or unparseable Date header ends the check early.
        val serverDate = headers().getDate("Date") ?: return
        val localDate = Date()
        // A positive skew means the local clock is ahead of the server.
        val skew = localDate.time - serverDate.time
    }

    /**
     * Blank or non-JSON text gives null. A top-level message wins over error.message, so
     * {"error":{"message":" Too many "}} gives "Too many".
     */
    fun String.parseErrorMessage(): String? {
        if (isBlank()) return null
        return runCatching {
            val o = JSONObject(this)
            o.parseMessage()
                ?: o.optJSONObject("error")?.parseMessage()
        }.getOrNull()
    }

    private fun JSONObject.parseMessage(): String? {
        // An absent or JSON-null message gives null, and so does a whitespace-only one after
        // trimming, which lets callers fall back to a default.
        if (!has("message") || isNull("message")) return null
        return optString("message")
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Text that is not a JSON object gives null through runCatching instead of throwing.
     */
    private fun String.parseWaitSecondsFromBody(): Long? {
        if (isBlank()) return null
        return runCatching {
            val o = JSONObject(this)
            o.parseWaitSeconds()
                ?: o.optJSONObject("error")
                    ?.optJSONObject("extra")
                    ?.parseWaitSeconds()
        }.getOrNull()
    }

    private fun JSONObject.parseWaitSeconds(): Long? {
        if (!has("wait_seconds") || isNull("wait_seconds")) return null
        // Numbers are truncated, so 2.9 becomes 2. The string " 30 " parses to 30, while "30s" or
        // a boolean gives null.
        return when (val v = opt("wait_seconds")) {
            is Number -> v.toLong()
            is String -> v.trim().toLongOrNull()
            else -> null
        }
    }

    suspend fun postObject(req: RequestData): HttpResult<*> {
        val api = createApi()
        val json = Gson().toJson(req)
        val body = json.toRequestBody(NetworkConfig.mediaType())
        val r = api.forgotPassword(body)

        // Only SuccessResult and ServerErrorResult carry a raw response. Any other result is
        // returned at once without the header check.
        val raw = when (r) {
            is SuccessResult -> r.response
            is ServerErrorResult -> r.response
            else -> return r
        }
        raw.checkDateHeader()
        return r
    }

    suspend fun postBody(body0: String): HttpResult<*> {
        val api = createApi()
        val url = AccountManager.apiConfig.getLoginUrl()
        // The body is encrypted by apiConfig before sending, unlike postRaw, which sends its text
        // unchanged to the token login URL.
        val body1 = AccountManager.apiConfig.encrypt(body0)
        val body = body1.toRequestBody(NetworkConfig.mediaType())
        val r = api.postUrlChecked(url, body)

        val raw = when (r) {
            is SuccessResult -> r.response
            is ServerErrorResult -> r.response
            else -> return r
        }
        raw.checkDateHeader()
        return r
    }

    suspend fun postRaw(body0: String): HttpResult<*> {
        val api = createApi()
        val url = AccountManager.apiConfig.getTokenLoginUrl()
        val body = body0.toRequestBody(NetworkConfig.mediaType())
        val r = api.postUrlChecked(url, body)

        val raw = when (r) {
            is SuccessResult -> r.response
            is ServerErrorResult -> r.response
            else -> return r
        }
        raw.checkDateHeader()
        return r
    }

    /**
     * Posts the email wrapped in a TextPayload to the verify-code URL. Any result other than
     * success or server error becomes a Failure with the default message.
     */
    suspend fun submitRequest(email: String): SendResult {
        val defaultMessage = "Something wrong. Tap to resend"
        val json = Gson().toJson(TextPayload(text = email))
        val api = createApi()
        val url = AccountManager.apiConfig.getVerifyCodeUrl()
        val body = json.toRequestBody(NetworkConfig.mediaType())
        val r = api.postUrl(url, body)

        val raw = when (r) {
            is SuccessResult -> r.response
            is ServerErrorResult -> r.response
            else -> return SendResult(
                ResultStatus.Failure,
                0,
                false,
                defaultMessage
            )
        }
        raw.checkDateHeader()

        // 1) TRY TO FIND wait_seconds FIRST
        val bodyText0 = when (r) {
            is SuccessResult -> r.bodyText
            else -> (r as ServerErrorResult).errorBody
        }
        val wait = bodyText0.parseWaitSecondsFromBody()
        val message = bodyText0.parseErrorMessage() ?: defaultMessage

        // A wait value overrides any message: the flag is true and the message is empty. Status is
        // Success only for a SuccessResult with code 200. Clamping turns -5 into 0 and 5000000000
        // into Int.MAX_VALUE.
        if (wait != null) {
            return SendResult(
                if (r is SuccessResult && raw.code() == 200) ResultStatus.Success
                else ResultStatus.Failure,
                wait.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
                true,
                ""
            )
        }

        if (r is SuccessResult) {
            // A SuccessResult with another code, such as 201, is still reported as Failure.
            if (raw.code() == 200) {
                return SendResult(ResultStatus.Success, 0, false, message)
            }
            val success = SendResult(ResultStatus.Failure, 0, false, message)
            return success
        }

        // A server error without a wait value reports the parsed message, or the default text when
        // none is found.
        val result = SendResult(ResultStatus.Failure, 0, false, message)
        return result
    }
}

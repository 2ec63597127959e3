/*
 * Turns a list of tracker events into one JSON batch, encrypts it with an AES key made from the
 * tracker's title string, POSTs the Base64 text to the URL held in the tracker's summary, and
 * decrypts the reply with the same key. uploadEvents drives the whole flow and calls
 * buildEventBody for the payload. Each early exit returns a ReportResult that carries only a
 * message. Device, locale and stored user values are read fresh on each build, and one
 * OkHttpClient is shared by all uploads.
 */
package app.json

import android.os.Build
import android.util.Base64
import app.profile.TrackingHelper
import app.util7.getCountryCode
import java.nio.charset.Charset
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import life.enerjoy.customtracker.core.CustomTrackerEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Uploads analytics events over HTTP as an AES-encrypted payload.
 */
object EventUploader {
    private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

    /**
     * execute() below blocks the calling thread until the response arrives, because uploadEvents
     * does not switch dispatchers.
     */
    private val httpClient: OkHttpClient = OkHttpClient()

    /**
     * Builds the JSON object that represents the event batch to be uploaded.
     */
    suspend fun buildEventBody(events: List<CustomTrackerEvent>): JSONObject? {
        // Only JSONException is caught, so one malformed parametersJsonString makes the whole
        // batch null rather than dropping that event; other exceptions reach the caller.
        return try {
            val eventsParameters = JSONObject().apply {
                put("country", getCountryCode().ifEmpty { "US" })
                put("user_segment", TrackerUtils.getUserSegmentId())
                put("af_media_source", TrackingHelper.getTracker().label)
                put("af_campaign", TrackingHelper.getTracker().locale)
                put("app_info_short_version", TrackingHelper.getTracker().email)
                put("app_info_version", TrackingHelper.getTracker().level.toString())
                put("app_info_first_launch_time", TrackingHelper.getTracker().timestamp)
                put("app_info_first_launch_datetime", TrackerUtils.formatUtcTimestamp(TrackingHelper.getTracker().timestamp))
                put("device_info_brand", Build.BRAND)
                put("device_info_product", Build.MODEL)
                put("device_info_os_version", Build.VERSION.RELEASE)
                put("device_info_language", Locale.getDefault().language)
                // getOffset includes daylight saving at the current moment; for example UTC+5:30
                // gives 19800000 ms, which is stored as 19800 seconds.
                put("device_info_time_zone_offset_seconds", (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000))
                // A missing account id is sent as an empty string rather than left out.
                put("account_id", TrackerUtils.storage.getString2("MMKV_KEY_ACCOUNT_ID", "") ?: "")
                put("user_info_id", TrackingHelper.getTracker().id)
                // The pseudo id is created and stored on the first build and read back on later
                // ones, so it stays the same across uploads until storage is cleared.
                val founderId: String = if (TrackerUtils.storage.contains2("KEY_PSEUDO_ID")) {
                    TrackerUtils.storage.getString2("KEY_PSEUDO_ID", "") ?: ""
                } else {
                    val uuid = UUID.randomUUID().toString()
                    TrackerUtils.storage.putString2("KEY_PSEUDO_ID", uuid)
                    uuid
                }
                put("user_info_pseudo_id", founderId)
                put("user_info_segment", TrackerUtils.getUserSegmentId())
                // Common parameters are put last, so a stored key with the same name overwrites
                // any field set above.
                for (entry in TrackerUtils.getCommonParameters().entries) {
                    put(entry.key, entry.value)
                }
            }
            val eventsArray = JSONArray()
            for (event in events) {
                // The event's stored JSON is the base object, and the five event_ fields are put
                // over it, replacing any keys of the same name.
                val eventParameters = if (event.parametersJsonString != null) {
                    JSONObject(event.parametersJsonString)
                } else {
                    JSONObject()
                }
                eventParameters.put("event_id", event.id)
                eventParameters.put("event_name", event.name)
                eventParameters.put("event_date", event.date)
                eventParameters.put("event_timestamp", event.timestamp)
                eventParameters.put("event_date_gmt", event.dateGmt)
                eventsArray.put(eventParameters)
            }
            eventsParameters.put("events", eventsArray)
            eventsParameters
        } catch (exception: JSONException) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Uploads [events] to the remote endpoint, encrypting the payload and
     * decrypting the response.
     */
    suspend fun uploadEvents(events: List<CustomTrackerEvent>): ReportResult {
        // Each guard before the network step returns with no response and no parameters, only a
        // message.
        if (events.isEmpty()) {
            val message = "events is empty"
            return ReportResult(null, null, null, message)
        }
        val eventSubmitUrl = TrackingHelper.getTracker().summary
        if (eventSubmitUrl.isEmpty()) {
            val message = "eventSubmitUrl is empty"
            return ReportResult(null, null, null, message)
        }
        val eventsJsonObject = buildEventBody(events)
        if (eventsJsonObject == null) {
            val message = "buildEventBody failed"
            return ReportResult(null, null, null, message)
        }
        val eventsJsonString = eventsJsonObject.toString()

        // AES-encrypt the JSON with the tracker's key and Base64-encode it.
        val payload: String? = try {
            // The key bytes come straight from the title string, so its UTF-8 length must be a
            // valid AES key size (16, 24 or 32 bytes); otherwise init throws and the result is
            // "encrypt failed".
            val secretKeySpec = SecretKeySpec(
                TrackingHelper.getTracker().title.toByteArray(Charsets.UTF_8),
                "AES"
            )
            val cipher = Cipher.getInstance("AES")
            val ivSpec = IvParameterSpec(ByteArray(cipher.blockSize))
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            val plaintext = eventsJsonString.toByteArray(Charsets.UTF_8)
            val encrypted = cipher.doFinal(plaintext)
            // Base64.DEFAULT inserts line breaks into long output, and this text is sent as-is
            // under the JSON media type.
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        if (payload == null) {
            val message = "encrypt failed"
            // Unlike the earlier guards, this result carries the built body, so the caller can see
            // what would have been sent.
            return ReportResult(null, eventsJsonObject, null, message)
        }

        val body = payload.toRequestBody(JSON_MEDIA_TYPE)
        // Set by a failed request or a failed body read; only one of these can happen, because the
        // read is skipped when response is null.
        var errorMessage: String? = null
        val response: Response? = try {
            val request = Request.Builder()
                .url(eventSubmitUrl)
                .method("POST", body)
                .build()
            httpClient.newCall(request).execute()
        } catch (exception: Exception) {
            exception.printStackTrace()
            errorMessage = exception.localizedMessage
            null
        }

        val responseString: String? = try {
            // Non-2xx replies are not treated as errors; their body is read and decrypted like any
            // other. string() consumes the body, so the returned response cannot be read again.
            response?.body?.string()
        } catch (exception: Exception) {
            exception.printStackTrace()
            errorMessage = exception.localizedMessage
            null
        }

        // A decryption failure is only logged, which leaves this null while errorMessage also
        // stays null, so callers must check responseString to detect it.
        var decryptedResponseString: String? = null
        if (responseString != null) {
            try {
                val secretKeySpec = SecretKeySpec(
                    TrackingHelper.getTracker().title.toByteArray(Charsets.UTF_8),
                    "AES"
                )
                val cipher = Cipher.getInstance("AES")
                val encrypted = Base64.decode(responseString.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                val ivSpec = IvParameterSpec(ByteArray(cipher.blockSize))
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
                val plaintext = cipher.doFinal(encrypted)
                decryptedResponseString = String(plaintext, Charset.forName("UTF-8"))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // The response is returned after its body was consumed, so callers get its status and
        // headers but not the body bytes.
        return ReportResult(response, eventsJsonObject, decryptedResponseString, errorMessage)
    }
}

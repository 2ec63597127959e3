package app.json

import app.billing.SharedUtils
import java.text.SimpleDateFormat
import java.util.SimpleTimeZone
import org.json.JSONObject

object TrackerUtils {
    val storage by lazy { app.config.Config.getStorage() }

    /**
     * Returns a stable, user-scoped segment id (0..9999).
     * Persists the generated id into [storage] under the "KEY_USER_ID_SEGMENT_ID" key.
     */
    fun getUserSegmentId(): Int {
        if (storage.contains2("KEY_USER_ID_SEGMENT_ID")) {
            return storage.getInt2("KEY_USER_ID_SEGMENT_ID", 0)
        }
        val userIdSegmentId = (0..9999).random()
        storage.putInt2(userIdSegmentId, "KEY_USER_ID_SEGMENT_ID")
        return userIdSegmentId
    }

    /**
     * Formats a UTC timestamp in milliseconds using ISO-like date-time with 'Z' (UTC marker).
     */
    fun formatUtcTimestamp(utcTimestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        sdf.timeZone = SimpleTimeZone(0, "GMT")
        return sdf.format(utcTimestamp)
    }

    /**
     * Returns common event parameters stored as JSON under KEY_COMMON_PARAMETERS.
     * Returns an empty map if missing/invalid.
     */
    fun getCommonParameters(): Map<String, Any?> {
        val commonParametersString = storage.getString2("KEY_COMMON_PARAMETERS", null)
            ?: return mapOf()
        return try {
            SharedUtils.jsonObjectToMap(JSONObject(commonParametersString))
        } catch (ignored: Exception) {
            mapOf()
        }
    }
}

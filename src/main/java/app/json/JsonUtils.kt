package app.json

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Null-safe reads from org.json objects: a missing key, a value of another type or a null object
 * gives null instead of throwing.
 */
object JsonUtils {
    private val shared: Gson by lazy { Gson() }

    @JvmStatic fun getGson(): Gson = shared

    /** A fresh Gson for one serialization. */
    @JvmStatic fun createGson(): Gson = Gson()

    @JvmStatic fun parseObject(text: String?): JSONObject? {
        if (text == null) return null
        return try {
            JSONObject(text)
        } catch (e: JSONException) {
            null
        }
    }

    /** The array's elements in order, or null for a null array. */
    @JvmStatic fun toList(array: JSONArray?): List<Any?>? =
        array?.let { a -> List(a.length()) { a.opt(it) } }

    @JvmStatic fun getStringOrNull(name: String, obj: JSONObject?): String? =
        read(name, obj) { getString(it) }

    @JvmStatic fun getIntOrNull(name: String, obj: JSONObject?): Int? = read(name, obj) { getInt(it) }

    @JvmStatic fun getLongOrNull(name: String, obj: JSONObject?): Long? = read(name, obj) { getLong(it) }

    @JvmStatic fun getBooleanOrNull(name: String, obj: JSONObject?): Boolean? =
        read(name, obj) { getBoolean(it) }

    @JvmStatic fun getJsonArrayOrNull(name: String, obj: JSONObject?): JSONArray? =
        read(name, obj) { getJSONArray(it) }

    private inline fun <T> read(name: String, obj: JSONObject?, value: JSONObject.(String) -> T): T? {
        if (obj == null || !obj.has(name) || obj.isNull(name)) return null
        return try {
            obj.value(name)
        } catch (e: JSONException) {
            null
        }
    }
}

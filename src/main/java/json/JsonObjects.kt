package json

import org.json.JSONException
import org.json.JSONObject

/** The JSON object that this string holds; null for null or for text that is not a JSON object. */
fun String?.parseJsonObject(): JSONObject? {
    if (this == null) return null
    return try {
        JSONObject(this)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

/** The object's entries in the order of its keys (JSON null stays JSONObject.NULL); null for a null object. */
fun JSONObject?.toMap(): LinkedHashMap<String, Any>? {
    if (this == null) return null
    val map = LinkedHashMap<String, Any>()
    for (key in keys()) {
        map[key] = opt(key) ?: continue
    }
    return map
}

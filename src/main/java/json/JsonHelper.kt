package json

import org.json.JSONObject

/** The stores' JSON helpers: [parse] and [toMap] are parseJsonObject / toMap, [fromMap] builds an object of the map's entries. */
object JsonHelper {
    @JvmStatic
    fun parse(text: String?): JSONObject? = text.parseJsonObject()

    @JvmStatic
    fun toMap(obj: JSONObject?): LinkedHashMap<String, Any>? = obj.toMap()

    /** Null when the object can't be built (a null map, a value that JSONObject rejects). */
    @JvmStatic
    fun fromMap(map: Map<String, Any?>?): JSONObject? {
        return try {
            JSONObject(map)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

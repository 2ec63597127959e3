package app.slot

import app.form2.SlotKey
import app.json.JsonUtils
import org.json.JSONObject

/** A SlotKey's stored form: {"slot": n, "values": {...}}; parse gives null for text that is not one. */
object SlotKeys {
    @JvmStatic
    fun toJson(key: SlotKey?): String? {
        if (key == null) return null
        val json = JSONObject().put("slot", key.slot)
        (key.values as Map<*, *>?)?.let { json.put("values", JSONObject(it)) }
        return json.toString()
    }

    @JvmStatic
    fun parse(text: String?): SlotKey? {
        val json = JsonUtils.parseObject(text) ?: return null
        val slot = JsonUtils.getIntOrNull("slot", json) ?: return null
        val values = HashMap<String, Any?>()
        json.optJSONObject("values")?.let { v -> v.keys().forEach { values[it] = v.get(it) } }
        return SlotKey(values, slot)
    }
}

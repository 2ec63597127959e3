package app.formvalues

import app.form2.ValueHolder
import app.json.JsonUtils
import org.json.JSONObject

/** Copies one field of a stored form (the JSON object) into FormReader's map; an absent field is left out. */
object FormValues {
    @JvmStatic
    fun copyString(source: Pair<JSONObject, MutableMap<String, ValueHolder>>, key: String) {
        JsonUtils.getStringOrNull(key, source.first)?.let { source.second[key] = ValueHolder(it) }
    }

    @JvmStatic
    fun copyInt(source: Pair<JSONObject, MutableMap<String, ValueHolder>>, key: String) {
        JsonUtils.getIntOrNull(key, source.first)?.let { source.second[key] = ValueHolder(it) }
    }
}

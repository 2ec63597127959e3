/*
 * Wraps one conversion of a JSON-like source into a Gson JsonElement behind Function0, with the
 * conversion chosen by kind. Kind 0 copies a Gson JsonObject, 1 a Map with String keys, 2 an
 * org.json JSONObject, and any other value a JSONArray. Each branch builds a plain map or list and
 * passes it to the ValueHolder's toJsonObject or toJsonArray. The two-argument constructor fixes
 * kind at 1.
 */
package app.deeplink

import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import app.workout.review.ValueHolder

class JsonConverterFunction : kotlin.jvm.functions.Function0<com.google.gson.JsonElement?> {
    private val source: Any
    private val converter: ValueHolder
    private val kind: Int

    constructor(source: Any, converter: ValueHolder) {
        kind = 1
        this.source = source
        this.converter = converter
    }

    override fun invoke(): com.google.gson.JsonElement? = when (kind) {
        0 -> {
            val map = LinkedHashMap<String, Any?>().apply {
                for (entry in (source as JsonObject).entrySet()) {
                    // Only the keys are re-homed into a LinkedHashMap in entry order; the values
                    // stay Gson JsonElement instances.
                    put(entry.key, entry.value)
                }
            }
            converter.toJsonObject(map)
        }

        1 -> {
            val source = source as Map<*, *>
            // A map with any non-String key yields null instead of a conversion, while an empty
            // map passes all() and is converted as empty.
            if (source.keys.all { it is String }) {
                val map = LinkedHashMap<String, Any?>().apply {
                    for (entry in source.entries) {
                        put(entry.key as String, entry.value)
                    }
                }
                converter.toJsonObject(map)
            } else {
                null
            }
        }

        2 -> {
            val keys = (source as JSONObject).keys()
            val map = buildMap<String, Any?> {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = source.opt(key)
                    // JSONObject.NULL placeholders become Kotlin null, and the map keeps the keys'
                    // iteration order.
                    put(key, if (value == JSONObject.NULL) null else value)
                }
            }
            converter.toJsonObject(LinkedHashMap(map))
        }

        else -> {
            // Any kind other than 0, 1 or 2 requires a JSONArray source, because the cast fails
            // otherwise.
            val array = source as JSONArray
            val list = buildList {
                for (index in 0 until array.length()) {
                    val value = array.opt(index)
                    // Array items follow the same JSONObject.NULL-to-null rule, and their index
                    // order is preserved.
                    add(if (value == JSONObject.NULL) null else value)
                }
            }
            converter.toJsonArray(list)
        }
    }

    constructor(
        converter: ValueHolder,
        source: Any,
        kind: Int,
    ) {
        this.kind = kind
        this.converter = converter
        this.source = source
    }
}

/*
 * Gson deserializer that turns a JSON object into nested LinkedHashMaps, lists and Kotlin
 * primitives. It keeps integers as Int or Long instead of Gson's default Double.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.LinkedHashMap

class NumberPreservingMapDeserializer : JsonDeserializer<Any> {

    /**
     * Expects the top-level element to be a JSON object, because asJsonObject fails on arrays and
     * primitives.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        return jsonObjectToMap(json.asJsonObject)
    }

    private fun jsonObjectToMap(jsonObject: JsonObject): Map<String, Any> {
        // LinkedHashMap keeps the keys in the order they appear in the JSON.
        val map = LinkedHashMap<String, Any>()
        for ((key, value) in jsonObject.entrySet()) {
            map[key] = toJavaValue(value)
        }
        return map
    }

    /**
     * Null elements become JsonNull.INSTANCE and not a Kotlin null, because the map and list
     * values are typed as non-null Any. Strings that look numeric stay strings.
     */
    private fun toJavaValue(element: JsonElement): Any {
        return when {
            element.isJsonObject -> {
                jsonObjectToMap(element.asJsonObject)
            }
            element.isJsonArray -> {
                element.asJsonArray.map { toJavaValue(it) }
            }
            element.isJsonPrimitive -> {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> {
                        val double = primitive.asDouble
                        // Examples: 3.5 has a fraction and stays a Double. 3.0 passes this test,
                        // but its text contains a dot, so it also stays a Double. 42 becomes Int
                        // 42, and 3000000000 is outside the Int range, so it becomes a Long.
                        if (double != double.toLong().toDouble()) {
                            double  // 真·小数（3.5 / 0.01 / 0.5）→ Double
                        } else {
                            val string = primitive.asString
                            if ("." in string) {
                                double  // "3.0" 这种显式带点的 → Double
                            } else {
                                val long = primitive.asLong
                                if (long in Int.MIN_VALUE..Int.MAX_VALUE) {
                                    long.toInt()  // 裸整数且在 Int 范围 → Int
                                } else {
                                    long  // 裸整数溢出 Int → Long
                                }
                            }
                        }
                    }
                    else -> primitive.asString
                }
            }
            else -> JsonNull.INSTANCE
        }
    }
}

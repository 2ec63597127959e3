/*
 * Gson type token describing a map from strings to JSON elements.
 */
package workout2

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class StringJsonMapTypeToken : TypeToken<Map<String, JsonElement>>()

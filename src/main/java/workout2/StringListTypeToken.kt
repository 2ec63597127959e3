/*
 * Gson type token describing a list of strings for generic deserialization.
 */
package workout2

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()

/*
 * Captures the generic type List<String> so Gson can deserialize JSON string lists.
 */
package app.config2

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>() {}

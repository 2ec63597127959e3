/*
 * The subclass captures Map<String, String> so Gson can read the generic type at runtime.
 */
package types

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()

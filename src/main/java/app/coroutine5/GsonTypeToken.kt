/*
 * Binds pa.a_2 to Gson's JsonObject as its type argument.
 */
package app.coroutine5
import com.google.gson.JsonObject

internal class GsonTypeToken : pa.a_2<JsonObject>()

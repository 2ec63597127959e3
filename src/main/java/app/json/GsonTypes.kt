package app.json

import com.google.gson.reflect.TypeToken

/** Gson type tokens for generic types built at run time. */
object GsonTypes {
    /** The token of Map<key, value>. */
    fun mapType(key: Class<*>, value: Class<*>): TypeToken<*> = TypeToken.getParameterized(Map::class.java, key, value)
}

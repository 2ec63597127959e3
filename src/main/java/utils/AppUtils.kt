package utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object AppUtils {
    /** A Gson that reads [type] through [adapter] (a deserializer or type adapter). */
    @JvmStatic
    fun createGsonWithAdapter(type: Class<*>, adapter: Any): Gson =
        GsonBuilder().registerTypeAdapter(type, adapter).create()
}

package q1

import com.google.gson.Gson
import json.GsonUtils

// The app's Gson under the short names of BoostManager's config prefetch (DispatchingSuspendLambda kind 23): a0() the
// app's Gson (GsonUtils.createGson), k(src) = toJson.
object c_2 {
    @JvmStatic
    fun a0(): Gson = GsonUtils.createGson()
}

fun Gson.k(src: Any?): String = toJson(src)

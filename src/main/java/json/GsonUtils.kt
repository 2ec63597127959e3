package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import life.enerjoy.justfit.lanvafen.appserver.body.BaseBoostItemTypeAdapterFactory

/** The Gson that boost lists are stored and read back with: a BoostInfo keeps its kind. */
object GsonUtils {
    fun createGson(): Gson = GsonBuilder().registerTypeAdapterFactory(BaseBoostItemTypeAdapterFactory()).create()
}

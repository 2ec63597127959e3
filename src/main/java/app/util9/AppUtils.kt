package app.util9

import app.json.JsonUtils
import app.ui2.StringResources
import com.google.gson.Gson

/** The app's strings in the current app language, by resource id or by resource name. */
object AppUtils {
    @JvmStatic
    fun getLocalizedString(resId: Int): String = StringResources.string(resId)

    /** A string resource by its name; the name itself when there is none of that name. */
    @JvmStatic
    fun getLocalizedString(name: String): String = StringResources.getString(name, name)

    /** A fresh Gson, as app.json.JsonUtils makes it. */
    @JvmStatic
    fun createGson(): Gson = JsonUtils.createGson()
}

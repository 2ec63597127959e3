package fr

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContext

/**
 * A named options file of the test-solution SDK (its "ts_base.options" holds "id_login", the signed-in login that
 * TestSolutionProvider keeps; each login gets a "ts_separate_<id>.options"): values by key, kept in the app's
 * SharedPreferences of that name. get(type, key) answers the stored value of that type, or null when none is
 * stored; put(value, key) stores it, a null value removes it.
 */
class KeyValueStore(@JvmField val name: String) {
    private val prefs: SharedPreferences by lazy { AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE) }

    fun get(type: Class<*>, key: String): Any? {
        if (!prefs.contains(key)) return null
        return when (type) {
            java.lang.Integer::class.java, Int::class.javaPrimitiveType -> prefs.getInt(key, 0)
            java.lang.Long::class.java, Long::class.javaPrimitiveType -> prefs.getLong(key, 0L)
            java.lang.Boolean::class.java, Boolean::class.javaPrimitiveType -> prefs.getBoolean(key, false)
            java.lang.Float::class.java, Float::class.javaPrimitiveType -> prefs.getFloat(key, 0f)
            else -> prefs.getString(key, null)
        }
    }

    fun put(value: Any?, key: String) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}

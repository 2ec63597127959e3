package preferences

import app.preferences.PrefsHolder
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept as JSON in the holder's prefs under key. Unset or unreadable JSON reads as null;
 * writing null removes the key.
 */
fun <T> jsonPref(key: String, type: Type): ReadWriteProperty<PrefsHolder, T?> =
    object : ReadWriteProperty<PrefsHolder, T?> {
        override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): T? {
            val json = thisRef.getPrefs().getString(key, null)
            if (json.isNullOrEmpty()) return null
            return try {
                Gson().fromJson<T>(json, type)
            } catch (e: Exception) {
                null
            }
        }

        override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: T?) {
            if (value == null) thisRef.getPrefs().remove(key)
            else thisRef.getPrefs().putString(key, Gson().toJson(value, type))
        }
    }

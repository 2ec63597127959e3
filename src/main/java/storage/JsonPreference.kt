package storage

import app.preferences.PrefsHolder
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import preferences.jsonPref

/**
 * A value kept as JSON in the holder's prefs (the job of preferences.jsonPref), under [key] with the
 * given [type]; app.json.AppUtils.jsonPreference sets both after building it.
 */
class JsonPreference : ReadWriteProperty<PrefsHolder, Any?> {
    lateinit var key: String
    lateinit var type: Type

    override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Any? =
        jsonPref<Any?>(key, type).getValue(thisRef, property)

    override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Any?) =
        jsonPref<Any?>(key, type).setValue(thisRef, property, value)
}

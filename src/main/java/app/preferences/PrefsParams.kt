/*
 * Builds property delegates that each store one value in a PrefsHolder's prefs under an explicit
 * key. Every read and write goes through thisRef.getPrefs(), so a delegate keeps no value of its
 * own and each holder reads its own prefs. The property's name is never used, so two properties
 * given the same key share one stored value. The string-set delegate reaches the underlying
 * SharedPreferences directly instead of going through the wrapper's typed getters and setters.
 */
package app.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties kept in the holder's prefs under key, reading default when the key is unset.
 */
fun createStringParam(key: String, default: String): ReadWriteProperty<PrefsHolder, String> =
    object : ReadWriteProperty<PrefsHolder, String> {
        // A null from getString also yields default.
        override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): String =
            thisRef.getPrefs().getString(key, default) ?: default

        override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: String) =
            thisRef.getPrefs().putString(key, value)
    }

fun createBoolParam(key: String, default: Boolean): ReadWriteProperty<PrefsHolder, Boolean> =
    object : ReadWriteProperty<PrefsHolder, Boolean> {
        override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Boolean =
            thisRef.getPrefs().getBoolean(key, default)

        override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Boolean) =
            thisRef.getPrefs().putBoolean(key, value)
    }

fun createIntParam(key: String, default: Int): ReadWriteProperty<PrefsHolder, Int> =
    object : ReadWriteProperty<PrefsHolder, Int> {
        override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Int =
            thisRef.getPrefs().getInt(key, default)

        override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Int) =
            thisRef.getPrefs().putInt(value, key)
    }

/**
 * Without a default argument, an unset key reads as 0.
 */
fun createLongParam(key: String, default: Long = 0L): ReadWriteProperty<PrefsHolder, Long> =
    object : ReadWriteProperty<PrefsHolder, Long> {
        override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Long =
            thisRef.getPrefs().getLong(key, default)

        override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Long) =
            thisRef.getPrefs().putLong(key, value)
    }

/**
 * A set of strings kept under key; the set read back is a copy.
 */
fun prefsString(key: String, default: Set<String>): ReadWriteProperty<PrefsHolder, Set<String>> =
    object : ReadWriteProperty<PrefsHolder, Set<String>> {
        // Copying keeps callers from changing the set that SharedPreferences returned; a null
        // result falls back to default.
        override fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Set<String> =
            thisRef.getPrefs().getPreferences().getStringSet(key, default)?.toSet() ?: default

        // apply() commits the edit in memory at once and writes it to disk in the background.
        override fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Set<String>) =
            thisRef.getPrefs().getPreferences().edit().putStringSet(key, value).apply()
    }

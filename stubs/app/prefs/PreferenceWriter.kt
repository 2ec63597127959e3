// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 12: puts values into shared preferences by key (an enum by its name, null removes) and commits them.
package app.prefs

import android.content.SharedPreferences

class PreferenceWriter(private val editor: SharedPreferences.Editor) {
    fun put(value: Any?, key: String) {
        when (value) {
            null -> editor.remove(key)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Enum<*> -> editor.putString(key, value.name)
            else -> editor.putString(key, value.toString())
        }
    }

    fun commit(): Boolean = editor.commit()
}

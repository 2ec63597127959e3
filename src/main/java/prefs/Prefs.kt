package prefs

import app.preferences.SharedPrefs

/** The app's stored count (SharedPrefs "prefs", key "stored_count"; 0 until one is stored). */
object Prefs {
    private val store: SharedPrefs get() = SharedPrefs.get("prefs")

    @JvmStatic
    var storedCount: Int
        get() = store.getInt("stored_count", 0)
        set(value) = store.putInt(value, "stored_count")
}

package app.preferences

/**
 * Hands out the shared SharedPrefs instance of a prefs file.
 */
object PrefsFactory {
    @JvmStatic
    fun get(name: String): SharedPrefs = SharedPrefs.get(name)
}

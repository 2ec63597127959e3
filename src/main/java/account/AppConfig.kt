package account

import app.preferences.SharedPrefs

/** The account's configured values; a key that was never set reads as the caller's default. */
object AppConfig {
    @JvmStatic
    fun getUnderlying(): SharedPrefs = SharedPrefs.get("account_config")
}

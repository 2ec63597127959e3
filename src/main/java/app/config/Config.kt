package app.config

import app.preferences.SharedPrefs

/**
 * The custom tracker's own store: the user segment, the pseudo id, the account id and the common
 * event parameters that each upload carries.
 */
object Config {
    fun getStorage(): SharedPrefs = SharedPrefs["le_customtracker"]
}

package storage

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.datastore.preferences.core.Preferences

/**
 * The daily visit record of a preferences data store: each set-valued entry holds the day keys it was
 * seen on, and [visitCountKey] counts the entries seen today. Its migration (account.login.MultiActionFunction
 * kind 8) keeps only today's key in every set and recounts them.
 */
class DailyVisitStore {
    /** The day that [timeMillis] falls on, in the device's time zone ("yyyy-MM-dd"). */
    fun dayKey(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val visitCountKey: Preferences.Key<Any?> = longPreferencesKey("visit_count") as Preferences.Key<Any?>
    }
}

package app.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * What a preferences store starts from when its file is corrupt (MultiActionFunction1 kind 22, the
 * corruption handler's produce function): no values.
 */
object StoreDefaults {
    @JvmField
    val EMPTY: Preferences = emptyPreferences()
}

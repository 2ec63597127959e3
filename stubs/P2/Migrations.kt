@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Library names: datastore-preferences' side of SharedPreferencesMigration(context, name). j_2.a is its
// MIGRATE_ALL_KEYS; i_2(arity, completion) is its migrate block (getMigrationFunction(), private in the library:
// the library's own block is handed on, found by reflection).
package P2

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

object j_2 {
    @JvmField val a: Set<String> = androidx.datastore.preferences.MIGRATE_ALL_KEYS
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun i_2(arity: Int, completion: Any?): Function3<SharedPreferencesView, Preferences, Any?, Any?> =
    Class.forName("androidx.datastore.preferences.SharedPreferencesMigrationKt")
        .getDeclaredMethod("getMigrationFunction")
        .apply { isAccessible = true }
        .invoke(null) as Function3<SharedPreferencesView, Preferences, Any?, Any?>

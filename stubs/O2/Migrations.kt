@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Library names: datastore's SharedPreferencesMigration as compiled code builds it. c_2(context, name, keys,
// shouldRun, migrate) is its constructor (the app hands the two suspend blocks in as plain Function2/Function3
// objects: suspend lambdas compiled); d_2.a is the migrations package's MIGRATE_ALL_KEYS (the class's default keys).
package O2

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

@Suppress("UNCHECKED_CAST")
fun c_2(
    context: Context,
    name: String,
    keysToMigrate: Set<String>,
    shouldRunMigration: Function2<*, *, *>,
    migrate: Function3<*, *, *, *>,
): SharedPreferencesMigration<Preferences> = SharedPreferencesMigration(
    context,
    name,
    keysToMigrate,
    shouldRunMigration as suspend (Preferences) -> Boolean,
    migrate as suspend (SharedPreferencesView, Preferences) -> Preferences,
)

object d_2 {
    @JvmField val a: Set<String> = androidx.datastore.migrations.MIGRATE_ALL_KEYS
}

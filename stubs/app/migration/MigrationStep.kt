// Stand-ins for DataStore's InitializerApi (internal in the served datastore-core) as app.migration.DataInitializer, and
// for DataMigrationInitializer's private runMigrations transform (MigrationStep).
package app.migration

import androidx.datastore.core.DataMigration

/** Updates the stored data through a transform. */
interface DataInitializer {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}

/** Runs each migration that wants to migrate the data, in order, and collects its clean-up. */
class MigrationStep(
    val migrations: List<*>,
    val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(start: Any?): Any? {
        var data = start
        for (item in migrations) {
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}

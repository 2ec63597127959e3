/*
 * Implements EventDao for CustomTrackerEvent rows on a Room database. Inserts go through a
 * MultiEntityInsertAdapter built with index 0, deletes go through an AppUtils built with 0 and add
 * up its per-event results, and reads run a hand-written ordered SELECT whose rows are mapped by
 * column position.
 */
package app.json

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import life.enerjoy.customtracker.core.CustomTrackerEvent

/**
 * The custom tracker's event DAO (EventDao) on its database: the delete and insert adapters of
 * CustomTrackerEvent rows.
 */
class DatabaseAdapters(val database: RoomDatabase) : EventDao {
    val entityAdapter = AppUtils(0)
    val insertAdapter = MultiEntityInsertAdapter(0)

    override fun insert(event: CustomTrackerEvent) {
        performBlocking(database, false, true) { connection -> insertAdapter.insert(connection, event) }
    }

    /**
     * Runs read-only and outside a transaction, and returns rows oldest timestamp first. Columns 0
     * to 5 are read by position, so they must stay in the column order of the index-0 INSERT.
     */
    override fun getAll(): List<CustomTrackerEvent> =
        performBlocking(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM `CustomTrackerEvent` ORDER BY `timestamp`")
            try {
                val events = ArrayList<CustomTrackerEvent>()
                while (statement.step()) {
                    events.add(
                        CustomTrackerEvent(
                            statement.getText(0), statement.getText(1), statement.getText(2), statement.getLong(3),
                            statement.getText(4), if (statement.isNull(5)) null else statement.getText(5),
                        )
                    )
                }
                events
            } finally {
                statement.close()
            }
        }

    override fun delete(events: List<CustomTrackerEvent>): Int =
        performBlocking(database, false, true) { connection -> events.sumOf { entityAdapter.handle(connection, it) } }
}

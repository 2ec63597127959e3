package dao

import androidx.room.RoomDatabase
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities

/**
 * The WSActivities table of WSDatabase. [database] is the database that callers run their own
 * queries on.
 */
abstract class ActivitiesDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** Inserts the row, replacing one with the same id (id 0 takes the next id); returns its id. */
    abstract fun insertActivity(activities: RoomWSActivities): Long
}

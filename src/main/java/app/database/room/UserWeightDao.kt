package app.database.room

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.execSQL
import app.database.dao.MultiCaseLambda
import app.json.MultiEntityInsertAdapter
import app.subscribe.SelectionState
import life.enerjoy.justfit.db.RoomUserWeight

/**
 * The user_weight table of AppDatabase: one weight per day (date_tag). Written by hand in the form
 * that Room's compiler gives.
 */
class UserWeightDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(21)

    fun insert(row: RoomUserWeight): Long =
        performBlocking(database, false, true, MultiCaseLambda(23, this, row)) as Long

    fun insertAll(rows: List<RoomUserWeight>) {
        performBlocking(database, false, true, MultiCaseLambda(24, this, ArrayList(rows)))
    }

    @Suppress("UNCHECKED_CAST")
    fun find(): List<RoomUserWeight> =
        performBlocking(database, true, false, SelectionState(29)) as List<RoomUserWeight>

    /** Every row (the user-data sync's upload). */
    fun allItems(): List<RoomUserWeight> = find()

    /** The table holds exactly [rows] afterwards (the user-data sync's download). */
    fun replaceAll(rows: List<RoomUserWeight>) {
        performBlocking(database, false, true) { connection ->
            connection.execSQL("DELETE FROM user_weight")
            insertAdapter.insert(connection, rows)
        }
    }
}

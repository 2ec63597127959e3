package tracker

import androidx.room.RoomDatabase
import app.json.EventDao
import app.json.MultiEntityInsertAdapter

/**
 * The custom tracker's event DAO on its database: the insert adapter of CustomTrackerEvent rows
 * (the transactions of app.compose.SwitchLambda kinds 2 and 3 run on it).
 */
class CustomTrackerEventDao(@JvmField val database: RoomDatabase) : EventDao {
    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(0)
}

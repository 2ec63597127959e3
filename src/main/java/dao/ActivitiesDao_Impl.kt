package dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.json.MultiEntityInsertAdapter
import kotlin.reflect.KClass
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities

/**
 * ActivitiesDao in the form that Room's compiler gives (written by hand: no annotation processor
 * runs).
 */
class ActivitiesDao_Impl(__db: RoomDatabase) : ActivitiesDao(__db) {
    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(2)

    override fun insertActivity(activities: RoomWSActivities): Long =
        performBlocking(database, false, true) { connection -> insertAdapter.insertAndReturnId(connection, activities) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

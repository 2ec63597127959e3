/*
 * Connection callback that performBlocking runs for StatisticalDaoImpl's insert and update, so
 * both execute inside that DAO's transaction. Case 0 yields the adapter's insertAndReturnId
 * result, which insertStatistical casts to Long.
 */
package app.achievement.dao

import androidx.sqlite.SQLiteConnection
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical

class StatisticalWriteFunction(
    val owner: StatisticalDaoImpl,
    val statistical: RoomWSStatistical,
    val caseId: Int,
) : (Any) -> Any? {
    /**
     * Any caseId other than 0 goes to the update adapter. updateStatistical uses 1.
     */
    override fun invoke(p1: Any): Any? = when (caseId) {
        0 -> owner.__insertAdapterOfRoomWSStatistical.insertAndReturnId(p1 as SQLiteConnection, statistical)
        else -> owner.__updateAdapterOfRoomWSStatistical.handle(p1 as SQLiteConnection, statistical)
    }
}

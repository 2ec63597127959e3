/*
 * Connection callback that performBlocking runs for UserWeightDaoImpl's insert and update, so both
 * execute inside that DAO's transaction. Case 0 yields the adapter's insertAndReturnId result,
 * which insertWeight casts to Long.
 */
package app.achievement.dao

import androidx.sqlite.SQLiteConnection
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight

class UserWeightWriteFunction(
    val owner: UserWeightDaoImpl,
    val weight: RoomWSUserWeight,
    val caseId: Int,
) : (Any) -> Any? {
    /**
     * Any caseId other than 0 goes to the update adapter. updateWeight uses 1.
     */
    override fun invoke(p1: Any): Any? = when (caseId) {
        0 -> owner.__insertAdapterOfRoomWSUserWeight.insertAndReturnId(p1 as SQLiteConnection, weight)
        else -> owner.__updateAdapterOfRoomWSUserWeight.handle(p1 as SQLiteConnection, weight)
    }
}

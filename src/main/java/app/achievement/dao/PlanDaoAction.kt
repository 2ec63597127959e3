package app.achievement.dao

import androidx.sqlite.SQLiteConnection
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan

// Room lambda on PlanDaoImpl: kind 0 passes [plan] to the insert adapter, any other kind to the update adapter.
class PlanDaoAction(
    val owner: PlanDaoImpl,
    val plan: RoomWSPlan,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(_connection: Any?): Any? = when (kind) {
        0 -> {
            // This cast fails unless Room passes a SQLiteConnection.
            owner.__insertAdapterOfRoomWSPlan.insertAndReturnId(_connection as SQLiteConnection, plan)
        }
        else -> {
            // Every kind other than 0, including negative ones, takes this update path.
            owner.__updateAdapterOfRoomWSPlan.handle(_connection as SQLiteConnection, plan)
        }
    }
}

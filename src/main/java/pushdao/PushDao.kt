package pushdao

import life.enerjoy.push.db.RoomPush

/**
 * Rows of the "push" table: the reminders that PushAlarmScheduler schedules and registers.
 */
interface PushDao {
    /** Inserts the row, or replaces the row with the same id. */
    suspend fun insert(push: RoomPush)

    /** The id of the row with this relatedId and type, or null when there is none. */
    suspend fun findId(relatedId: String, type: String): Int?

    suspend fun findById(id: Int): RoomPush?

    /** Every row (registered, waiting or marked for removal). */
    suspend fun getAllPending(): List<RoomPush>

    suspend fun getUnregistered(): List<RoomPush>

    suspend fun updateAll(list: List<RoomPush>)

    suspend fun markToBeRemove(ids: List<Int>)

    suspend fun markRegistered(ids: List<Int>)

    suspend fun deleteById(id: Int)
}

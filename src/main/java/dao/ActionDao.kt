package dao

import life.enerjoy.justfit.lanvafen.sync.action.RoomAction

/**
 * The recorded sync actions of the `Action` table; several rows may share a type and related id,
 * the newest (largest action_id) is the one that counts.
 */
interface ActionDao {
    fun insert(action: RoomAction)

    fun findAction(actionType: String, relatedId: String): RoomAction?

    fun getActionsByType(actionType: String): List<RoomAction>

    fun countDuplicates(actionType: String, relatedId: String, keptId: Int): Int

    fun deleteDuplicates(actionType: String, relatedId: String, keptId: Int)

    fun deleteByIds(ids: Collection<Int>)

    fun countByType(actionType: String): Int

    /** Drops every recorded action. */
    fun deleteAll()
}

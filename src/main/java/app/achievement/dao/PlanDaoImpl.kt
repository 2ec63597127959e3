/*
 * Gives blocking access to the WSPlan table. Each method hands a connection callback to Room's
 * performBlocking and casts the untyped result back to the declared type. The callback runs either
 * read-only without a transaction or as a write inside a transaction. Insert and update go through
 * PlanDaoAction with case 0 or 1, and the version update goes through PlanUpdateFunction case 0.
 * The delete runs its SQL inline.
 */
package app.achievement.dao

import androidx.room.RoomDatabase
import app.db.query.RoomQueryFunction
import app.db.query.RoomTaskFunction
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.json.AppUtils
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan

@Suppress("UNCHECKED_CAST")
class PlanDaoImpl(
  val __db: RoomDatabase,
) : PlanDao {
  val __insertAdapterOfRoomWSPlan: MultiEntityInsertAdapter =
      MultiEntityInsertAdapter(4)

  val __updateAdapterOfRoomWSPlan: AppUtils = AppUtils(2)

  public override fun insertPlan(bean: RoomWSPlan): Long {
    val _result: Long = performBlocking(__db, false, true,
        PlanDaoAction(this@PlanDaoImpl, bean, 0)) as Long
    return _result
  }

  public override fun updatePlan(bean: RoomWSPlan): Int {
    val _result: Int = performBlocking(__db, false, true,
        PlanDaoAction(this@PlanDaoImpl, bean, 1)) as Int
    return _result
  }

  /**
   * Sets version to the given value on rows whose path matches, and returns how many rows changed;
   * the result is 0 when no path matches.
   */
  public override fun updatePlanStatus(version: Int, path: String): Int {
    val _result: Int = performBlocking(__db, false, true,
        PlanUpdateFunction(value = version, captured = path, caseId = 0)) as Int
    return _result
  }

  public override fun findPlanByKey(path: String): RoomWSPlan? {
    val _result: RoomWSPlan? = performBlocking(__db, true, false,
        RoomQueryFunction(path, 4)) as RoomWSPlan?
    return _result
  }

  /** Deletes the row by its primary key (PlanSync: a plan deleted on the server). */
  public override fun deletePlan(bean: RoomWSPlan): Int = performBlocking(__db, false, true) { connection ->
    connection.prepare("DELETE FROM `WSPlan` WHERE `id` = ?").use { statement ->
      statement.bindLong(1, bean.id.toLong())
      statement.step()
    }
    // Reads the change count of the DELETE just run, so 0 means no row had that id.
    getTotalChangedRows(connection)
  }

  public override fun count(): Int {
    val _result: Int = performBlocking(__db, false, true,
        RoomTaskFunction(21)) as Int
    return _result
  }
}

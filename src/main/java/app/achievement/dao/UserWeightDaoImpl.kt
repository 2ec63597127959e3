/*
 * Gives blocking access to the WSUserWeight table through Room's performBlocking. Lookups run
 * read-only, while writes and both count methods run inside a transaction. Insert and update go
 * through UserWeightWriteFunction and this object's adapter fields. The version update, full list
 * and single-date lookups are delegated by case number to StatisticalQueryFunction,
 * RoomTaskFunction and DbQueryAction.
 */
package app.achievement.dao

import androidx.room.RoomDatabase
import app.db.query.RoomTaskFunction
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.json.AppUtils
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight

@Suppress("UNCHECKED_CAST")
class UserWeightDaoImpl(
  val __db: RoomDatabase,
) : UserWeightDao {
  /**
   * Used by UserWeightWriteFunction case 0; its insertAndReturnId result becomes insertWeight's
   * Long.
   */
  val __insertAdapterOfRoomWSUserWeight: MultiEntityInsertAdapter =
      MultiEntityInsertAdapter(6)

  val __updateAdapterOfRoomWSUserWeight: AppUtils =
      AppUtils(4)

  public override fun insertWeight(bean: RoomWSUserWeight): Long {
    val _result: Long = performBlocking(__db, false, true,
        UserWeightWriteFunction(owner = this@UserWeightDaoImpl, weight = bean, caseId = 0)) as Long
    return _result
  }

  /**
   * caseId 1 routes to the update of __updateAdapterOfRoomWSUserWeight.
   */
  public override fun updateWeight(bean: RoomWSUserWeight): Int {
    val _result: Int = performBlocking(__db, false, true,
        UserWeightWriteFunction(owner = this@UserWeightDaoImpl, weight = bean, caseId = 1)) as Int
    return _result
  }

  /** Deletes the row by its primary key (UserWeightSync: a weight deleted on the server). */
  public override fun deleteWeight(bean: RoomWSUserWeight): Int = performBlocking(__db, false, true) { connection ->
    connection.prepare("DELETE FROM `WSUserWeight` WHERE `id` = ?").use { statement ->
      statement.bindLong(1, bean.id.toLong())
      statement.step()
    }
    // A result of 0 means no row had that id.
    getTotalChangedRows(connection)
  }

  /**
   * Runs StatisticalQueryFunction case 2, which sets version to endDate on WSUserWeight rows whose
   * date equals startDate and returns how many rows changed.
   */
  public override fun countInRange(startDate: Int, endDate: Int): Int {
    val _result: Int = performBlocking(__db, false, true,
        StatisticalQueryFunction(first = endDate, second = startDate, caseId = 2)) as Int
    return _result
  }

  public override fun getAllWeights(): List<RoomWSUserWeight> {
    val _result: List<RoomWSUserWeight> = performBlocking(__db, true, false,
        RoomTaskFunction(27)) as List<RoomWSUserWeight>
    return _result
  }

  public override fun findWeight(date: Int): RoomWSUserWeight? {
    val _result: RoomWSUserWeight? = performBlocking(__db, true, false,
        DbQueryAction(value = date, kind = 4)) as RoomWSUserWeight?
    return _result
  }

  public override fun count(): Int {
    val _result: Int = performBlocking(__db, false, true,
        RoomTaskFunction(26)) as Int
    return _result
  }
}

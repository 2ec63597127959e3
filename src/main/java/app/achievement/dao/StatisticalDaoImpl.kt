/*
 * Gives blocking access to the WSStatistical table through Room's performBlocking. Lookups get a
 * read-only connection, while writes and both count methods run inside a transaction. Insert and
 * update dispatch to StatisticalWriteFunction, which calls this object's two adapter fields. Range
 * SQL lives in StatisticalQueryFunction and the remaining lookups in RoomTaskFunction or
 * DbQueryAction, each picked by a case number.
 */
package app.achievement.dao

import androidx.room.RoomDatabase
import app.db.query.RoomTaskFunction
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.json.AppUtils
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical

@Suppress("UNCHECKED_CAST")
class StatisticalDaoImpl(
  val __db: RoomDatabase,
) : StatisticalDao {
  /**
   * Reached through StatisticalWriteFunction case 0; its insertAndReturnId result is what
   * insertStatistical returns as a Long.
   */
  val __insertAdapterOfRoomWSStatistical: MultiEntityInsertAdapter =
      MultiEntityInsertAdapter(5)

  val __updateAdapterOfRoomWSStatistical: AppUtils =
      AppUtils(3)

  public override fun insertStatistical(bean: RoomWSStatistical): Long {
    val _result: Long = performBlocking(__db, false, true,
        StatisticalWriteFunction(owner = this@StatisticalDaoImpl, statistical = bean,
        caseId = 0)) as Long
    return _result
  }

  /**
   * caseId 1 routes to the update of __updateAdapterOfRoomWSStatistical.
   */
  public override fun updateStatistical(bean: RoomWSStatistical): Int {
    val _result: Int = performBlocking(__db, false, true,
        StatisticalWriteFunction(owner = this@StatisticalDaoImpl, statistical = bean,
        caseId = 1)) as Int
    return _result
  }

  /** Deletes the row by its primary key (StatisticalSync: a day deleted on the server). */
  public override fun deleteStatistical(bean: RoomWSStatistical): Int = performBlocking(__db, false, true) { connection ->
    connection.prepare("DELETE FROM `WSStatistical` WHERE `id` = ?").use { statement ->
      statement.bindLong(1, bean.id.toLong())
      statement.step()
    }
    getTotalChangedRows(connection)
  }

  /**
   * Runs case 1 of StatisticalQueryFunction, which sets version to endDate on rows whose date
   * equals startDate and returns the changed-row count. For example, countInRange(5, 9) sets
   * version 9 where date is 5.
   */
  public override fun countInRange(startDate: Int, endDate: Int): Int {
    val _result: Int = performBlocking(__db, false, true,
        StatisticalQueryFunction(first = endDate, second = startDate, caseId = 1)) as Int
    return _result
  }

  /**
   * Both bounds are inclusive: findRange(3, 5) returns the rows dated 3, 4 and 5, and a start
   * above the end gives an empty list.
   */
  public override fun findRange(startDate: Int, endDate: Int): List<RoomWSStatistical> {
    val _result: List<RoomWSStatistical> = performBlocking(__db, true, false,
        StatisticalQueryFunction(first = startDate, second = endDate, caseId = 0)) as List<RoomWSStatistical>
    return _result
  }

  public override fun findStatistical(date: Int): RoomWSStatistical? {
    val _result: RoomWSStatistical? = performBlocking(__db, true, false,
        DbQueryAction(value = date, kind = 3)) as RoomWSStatistical?
    return _result
  }

  public override fun getAverageValue(): Float {
    val _result: Float = performBlocking(__db, true, false,
        RoomTaskFunction(25)) as Float
    return _result
  }

  public override fun getLatestId(): Int {
    val _result: Int = performBlocking(__db, true, false,
        RoomTaskFunction(24)) as Int
    return _result
  }

  public override fun getTotal(): Int {
    val _result: Int = performBlocking(__db, true, false,
        RoomTaskFunction(23)) as Int
    return _result
  }

  public override fun count(): Int {
    val _result: Int = performBlocking(__db, false, true,
        RoomTaskFunction(22)) as Int
    return _result
  }
}

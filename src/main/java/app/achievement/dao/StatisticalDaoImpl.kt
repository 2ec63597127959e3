package app.achievement.dao

import androidx.room.RoomDatabase
import app.db.query.RoomTaskFunction
import app.guide.ui2.GuideUiUtils
import app.json.AppUtils
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical

@Suppress("UNCHECKED_CAST")
class StatisticalDaoImpl(
  val __db: RoomDatabase,
) : StatisticalDao {
  /**
   * Public because StatisticalWriteFunction calls these adapters through its owner reference.
   */
  val __insertAdapterOfRoomWSStatistical: MultiEntityInsertAdapter<RoomWSStatistical> =
      MultiEntityInsertAdapter<RoomWSStatistical>(__moshi = 5)

  val __updateAdapterOfRoomWSStatistical: AppUtils<RoomWSStatistical> =
      AppUtils<RoomWSStatistical>(__moshi = 3)

  public override fun insertStatistical(bean: RoomWSStatistical): Long {
    val _result: Long = GuideUiUtils.runTransactionBlocking(__db, false, true,
        StatisticalWriteFunction(owner = this@StatisticalDaoImpl, statistical = bean,
        caseId = 0))
    return _result
  }

  /**
   * caseId 1 routes to deleteById on __updateAdapterOfRoomWSStatistical.
   */
  public override fun updateStatistical(bean: RoomWSStatistical): Int {
    val _result: Int = GuideUiUtils.runTransactionBlocking(__db, false, true,
        StatisticalWriteFunction(owner = this@StatisticalDaoImpl, statistical = bean,
        caseId = 1))
    return _result
  }

  /**
   * With caseId 1, endDate is bound as the version and startDate as the date. This runs UPDATE
   * WSStatistical SET version=endDate WHERE date=startDate and returns that Int.
   */
  public override fun countInRange(startDate: Int, endDate: Int): Int {
    val _result: Int = GuideUiUtils.runTransactionBlocking(__db, false, true,
        StatisticalQueryFunction(first = endDate, second = startDate, caseId = 1))
    return _result
  }

  /**
   * startDate is the lower bound and endDate the upper, both inclusive.
   */
  public override fun findRange(startDate: Int, endDate: Int): List<RoomWSStatistical> {
    val _result: List<RoomWSStatistical> = GuideUiUtils.runTransactionBlocking(__db, true, false,
        StatisticalQueryFunction(first = startDate, second = endDate, caseId = 0))
    return _result
  }

  public override fun findStatistical(date: Int): RoomWSStatistical? {
    val _result: RoomWSStatistical? = GuideUiUtils.runTransactionBlocking(__db, true, false,
        DbQueryAction(id = date, pageSize = 3))
    return _result
  }

  public override fun getAverageValue(): Float {
    val _result: Float = GuideUiUtils.runTransactionBlocking(__db, true, false,
        RoomTaskFunction(__switchField = 25))
    return _result
  }

  public override fun getLatestId(): Int {
    val _result: Int = GuideUiUtils.runTransactionBlocking(__db, true, false,
        RoomTaskFunction(__switchField = 24))
    return _result
  }

  public override fun getTotal(): Int {
    val _result: Int = GuideUiUtils.runTransactionBlocking(__db, true, false,
        RoomTaskFunction(__switchField = 23))
    return _result
  }

  /**
   * Passes the same flags as the write methods, unlike the other read methods here.
   */
  public override fun count(): Int {
    val _result: Int = GuideUiUtils.runTransactionBlocking(__db, false, true,
        RoomTaskFunction(__switchField = 22))
    return _result
  }
}

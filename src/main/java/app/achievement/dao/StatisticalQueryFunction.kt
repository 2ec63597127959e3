/*
 * Runs one of four SQL statements on the SQLiteConnection passed to invoke, chosen by caseId,
 * binding first as parameter 1 and second as parameter 2. Cases 0 and 3 are range selects that map
 * each result row into an entity list. Cases 1 and 2 set version on WSStatistical or WSUserWeight
 * for a single date and return the changed-row count. Each case closes its prepared statement in a
 * finally block, so it is released even if binding, a column lookup or a step throws.
 */
package app.achievement.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getTotalChangedRows
import life.enerjoy.justfit.db.RoomExerciseStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical

class StatisticalQueryFunction(
    val first: Int,
    val second: Int,
    val caseId: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (caseId) {
        0 -> {
            val _stmt = p1 as SQLiteConnection
            val _sql: String = "SELECT * FROM WSStatistical WHERE date >= ? AND date <= ?"
            val _stmt_1: SQLiteStatement = _stmt.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt_1.bindLong(_argIndex, first.toLong())
                _argIndex = 2
                _stmt_1.bindLong(_argIndex, second.toLong())
                // Column positions are looked up once before the loop; a missing column throws
                // instead of reading a wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_1, "id")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_1, "date")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_1, "duration")
                val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_stmt_1, "calories")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt_1, "version")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt_1, "update_time")
                val _result: MutableList<RoomWSStatistical> = mutableListOf()
                // step returns true for each row and false past the last, so an empty range yields
                // an empty list rather than null.
                while (_stmt_1.step()) {
                    val _item: RoomWSStatistical
                    // Integer columns are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits; calories stays Double and updateTime stays Long.
                    _item = RoomWSStatistical(
                        id = _stmt_1.getLong(_columnIndexOfId).toInt(),
                        date = _stmt_1.getLong(_columnIndexOfDate).toInt(),
                        duration = _stmt_1.getLong(_columnIndexOfDuration).toInt(),
                        calories = _stmt_1.getDouble(_columnIndexOfCalories),
                        version = _stmt_1.getLong(_columnIndexOfVersion).toInt(),
                        updateTime = _stmt_1.getLong(_columnIndexOfUpdateTime),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt_1.close()
            }
        }
        1 -> {
            val _stmt_2 = p1 as SQLiteConnection
            val _sql_1: String = "UPDATE WSStatistical SET version=? WHERE date=?"
            val _stmt_3: SQLiteStatement = _stmt_2.prepare(_sql_1)
            try {
                var _argIndex_1: Int = 1
                // first binds version and second binds date, so StatisticalDaoImpl.countInRange
                // passes endDate as first and startDate as second.
                _stmt_3.bindLong(_argIndex_1, first.toLong())
                _argIndex_1 = 2
                _stmt_3.bindLong(_argIndex_1, second.toLong())
                _stmt_3.step()
                // Reads the connection's change count for this UPDATE, which is 0 when no row has
                // that date.
                getTotalChangedRows(_stmt_2)
            } finally {
                _stmt_3.close()
            }
        }
        2 -> {
            val _stmt_4 = p1 as SQLiteConnection
            // Same update on WSUserWeight; UserWeightDaoImpl.countInRange reaches it with the same
            // argument order.
            val _sql_2: String = "UPDATE WSUserWeight SET version=? WHERE date=?"
            val _stmt_5: SQLiteStatement = _stmt_4.prepare(_sql_2)
            try {
                var _argIndex_2: Int = 1
                _stmt_5.bindLong(_argIndex_2, first.toLong())
                _argIndex_2 = 2
                _stmt_5.bindLong(_argIndex_2, second.toLong())
                _stmt_5.step()
                getTotalChangedRows(_stmt_4)
            } finally {
                _stmt_5.close()
            }
        }
        else -> {
            val _stmt_6 = p1 as SQLiteConnection
            // Both date_tag bounds are inclusive, bound as first and then second.
            val _sql_3: String =
                "SELECT * FROM exercise_statistical WHERE date_tag >= ? AND date_tag <= ?"
            val _stmt_7: SQLiteStatement = _stmt_6.prepare(_sql_3)
            try {
                var _argIndex_3: Int = 1
                _stmt_7.bindLong(_argIndex_3, first.toLong())
                _argIndex_3 = 2
                _stmt_7.bindLong(_argIndex_3, second.toLong())
                val _columnIndexOfDateTag: Int = getColumnIndexOrThrow(_stmt_7, "date_tag")
                val _columnIndexOfDuration_1: Int = getColumnIndexOrThrow(_stmt_7, "duration")
                val _columnIndexOfCalories_1: Int = getColumnIndexOrThrow(_stmt_7, "calories")
                val _result_1: MutableList<RoomExerciseStatistical> = mutableListOf()
                while (_stmt_7.step()) {
                    val _item_1: RoomExerciseStatistical
                    // The date_tag column is stored in the field named dataTag.
                    _item_1 = RoomExerciseStatistical(
                        dataTag = _stmt_7.getLong(_columnIndexOfDateTag).toInt(),
                        duration = _stmt_7.getLong(_columnIndexOfDuration_1).toInt(),
                        calories = _stmt_7.getDouble(_columnIndexOfCalories_1),
                    )
                    _result_1.add(_item_1)
                }
                _result_1
            } finally {
                _stmt_7.close()
            }
        }
    }
}

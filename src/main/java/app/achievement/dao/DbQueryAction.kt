/*
 * Runs one of several fixed SQLite statements against the argument of invoke, chosen by kind, with
 * value as the only bound argument. Each database kind casts the argument to SQLiteConnection,
 * prepares its statement, binds value at parameter 1, resolves column indexes by name, steps
 * through the rows, and closes the statement in a finally block. That block releases the statement
 * even when mapping throws. List kinds return a MutableList that may be empty, single-row kinds
 * return the first row or null, delete kinds return a changed-row count or Unit, and the SUM kind
 * returns a Double. Kinds 7 and 15 expect an Int argument and the fallback expects a
 * DeepLinkDelivery; the secondary constructor fixes kind to 16, which lands in that fallback.
 */
package app.achievement.dao

import androidx.compose.runtime.snapshots.Snapshot
import U4.*
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.main.actions.ActivityTemplateState
import life.enerjoy.justfit.db.RoomActivities
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.db.RoomExerciseStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.push.db.RoomPush
import life.enerjoy.testsolution.room.entity.EtInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import ui.fling.DeepLinkDelivery

// Merged Room query lambdas: [kind] picks the query, [value] is the bound argument.
class DbQueryAction(
    val value: Int,
    val kind: Int,
) : Function1<Any?, Any?> {

    // Variant that runs without snapshot read observation; the given state is not kept.
    constructor(state: ActivityTemplateState, value: Int) : this(value, 16)

    /**
     * Each branch ends in an expression that becomes the result, so callers must cast the Any?
     * return to the type their kind produces. If the argument is the wrong type, the cast throws
     * ClassCastException before any statement is prepared.
     */
    override fun invoke(_connection: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 returns every WSActivities row whose date equals value, mapped to
            // RoomWSActivities, in whatever order SQLite yields them, since the query has no ORDER
            // BY.
            val day = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM WSActivities WHERE date = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // SQLite parameters are numbered from 1. The Int widens to Long without loss, so a
                // value of -3 is bound as -3L.
                _stmt.bindLong(_argIndex, day.toLong())
                // Column positions are looked up by name once, before the loop, so SELECT * does
                // not depend on column order. A missing column throws here even when no row
                // matches, instead of reading the wrong field later.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfActivitiesId: Int = getColumnIndexOrThrow(_stmt, "activities_id")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
                val _cursorIndexOfCalPerMin: Int = getColumnIndexOrThrow(_stmt, "cal_per_min")
                val _cursorIndexOfImageName: Int = getColumnIndexOrThrow(_stmt, "image_name")
                val _cursorIndexOfGrayImageName: Int = getColumnIndexOrThrow(_stmt, "gray_image_name")
                val _result: MutableList<RoomWSActivities> = mutableListOf()
                // step returns false after the last row, so no matching rows leave the list empty
                // rather than null.
                while (_stmt.step()) {
                    val _tmpId: Int
                    // toInt keeps only the low 32 bits of the stored integer, so a stored
                    // 2147483648 arrives as -2147483648.
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpActivitiesId: Int
                    _tmpActivitiesId = _stmt.getLong(_cursorIndexOfActivitiesId).toInt()
                    val _tmpDate: Int
                    _tmpDate = _stmt.getLong(_cursorIndexOfDate).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpCalories: Int
                    _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
                    val _tmpCalPerMin: Int
                    _tmpCalPerMin = _stmt.getLong(_cursorIndexOfCalPerMin).toInt()
                    val _tmpImageName: String
                    _tmpImageName = _stmt.getText(_cursorIndexOfImageName)
                    val _tmpGrayImageName: String
                    _tmpGrayImageName = _stmt.getText(_cursorIndexOfGrayImageName)
                    // The arguments follow RoomWSActivities' constructor order. Several neighbours
                    // share the Int type (duration, calories, cal_per_min), so swapping two of
                    // them would still compile but mix up the fields.
                    _result.add(RoomWSActivities(_tmpId, _tmpActivitiesId, _tmpDate, _tmpName, _tmpDuration, _tmpCalories, _tmpCalPerMin, _tmpImageName, _tmpGrayImageName))
                }
                _result
            } finally {
                // The returned list holds only values already read out, so it stays usable after
                // the statement is closed here.
                _stmt.close()
            }
        }
        1 -> {
            // Kind 1 deletes the WSActivities row whose id equals value.
            val id = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "DELETE FROM WSActivities WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                // A DELETE yields no rows, so a single step runs it to completion.
                _stmt.step()
                // The result is the number of rows changed by the delete, read from the connection
                // right after the step. It is 0 when no row had that id.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            // Kind 2 returns all WSExercise rows for the date in value, mapped to RoomWSExercise.
            val date = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM WSExercise WHERE date=?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, date.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workout_id")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
                val _cursorIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
                val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<RoomWSExercise> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpWorkoutId: String?
                    _tmpWorkoutId = _stmt.getText(_cursorIndexOfWorkoutId)
                    val _tmpDate: Int
                    _tmpDate = _stmt.getLong(_cursorIndexOfDate).toInt()
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpCalories: Double
                    // Here calories is a Double, unlike the Int calories that kind 0 reads from
                    // WSActivities.
                    _tmpCalories = _stmt.getDouble(_cursorIndexOfCalories)
                    val _tmpWorkoutType: Int
                    _tmpWorkoutType = _stmt.getLong(_cursorIndexOfWorkoutType).toInt()
                    val _tmpTimestamp: Long
                    // timestamp keeps the full 64-bit value; only the fields declared Int are
                    // narrowed.
                    _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                    _result.add(RoomWSExercise(_tmpId, _tmpWorkoutId, _tmpDate, _tmpDuration, _tmpCalories, _tmpWorkoutType, _tmpTimestamp))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        3 -> {
            // Kind 3 returns at most one WSStatistical row for the date, or null when none
            // matches. Any further matching rows are never stepped to.
            val date = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM WSStatistical WHERE date=?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, date.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
                val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                // _result is declared without a value so that each arm of the if below assigns it
                // exactly once.
                val _result: RoomWSStatistical?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpDate: Int
                    _tmpDate = _stmt.getLong(_cursorIndexOfDate).toInt()
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpCalories: Double
                    _tmpCalories = _stmt.getDouble(_cursorIndexOfCalories)
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_cursorIndexOfVersion).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
                    _result = RoomWSStatistical(_tmpId, _tmpDate, _tmpDuration, _tmpCalories, _tmpVersion, _tmpUpdateTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        4 -> {
            // Kind 4 returns the first WSUserWeight row for the date, or null when none matches.
            val date = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM WSUserWeight WHERE date=?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, date.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _result: RoomWSUserWeight?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpWeight: Double
                    // weight is read as a floating-point value, so fractional weights survive
                    // intact.
                    _tmpWeight = _stmt.getDouble(_cursorIndexOfWeight)
                    val _tmpDate: Int
                    _tmpDate = _stmt.getLong(_cursorIndexOfDate).toInt()
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_cursorIndexOfVersion).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
                    _result = RoomWSUserWeight(_tmpId, _tmpWeight, _tmpDate, _tmpVersion, _tmpUpdateTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        5 -> {
            // Kind 5 returns the push row whose id equals value, or null when none exists.
            val id = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM push WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                // All fourteen column lookups run before step, so a renamed column throws even for
                // an id that has no row.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfRelatedId: Int = getColumnIndexOrThrow(_stmt, "relatedId")
                val _cursorIndexOfDailyStartTime: Int = getColumnIndexOrThrow(_stmt, "dailyStartTime")
                val _cursorIndexOfDailyEndTime: Int = getColumnIndexOrThrow(_stmt, "dailyEndTime")
                val _cursorIndexOfDailyInterval: Int = getColumnIndexOrThrow(_stmt, "dailyInterval")
                val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
                val _cursorIndexOfRepeatUnit: Int = getColumnIndexOrThrow(_stmt, "repeatUnit")
                val _cursorIndexOfIntervalValue: Int = getColumnIndexOrThrow(_stmt, "intervalValue")
                val _cursorIndexOfRepeatValues: Int = getColumnIndexOrThrow(_stmt, "repeatValues")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _cursorIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _cursorIndexOfToBeRemove: Int = getColumnIndexOrThrow(_stmt, "toBeRemove")
                val _cursorIndexOfIsRemote: Int = getColumnIndexOrThrow(_stmt, "isRemote")
                val _result: RoomPush?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpRelatedId: String?
                    _tmpRelatedId = _stmt.getText(_cursorIndexOfRelatedId)
                    val _tmpDailyStartTime: Int
                    _tmpDailyStartTime = _stmt.getLong(_cursorIndexOfDailyStartTime).toInt()
                    val _tmpDailyEndTime: Int
                    _tmpDailyEndTime = _stmt.getLong(_cursorIndexOfDailyEndTime).toInt()
                    val _tmpDailyInterval: Int
                    _tmpDailyInterval = _stmt.getLong(_cursorIndexOfDailyInterval).toInt()
                    val _tmpStartDate: Int
                    _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate).toInt()
                    val _tmpEndDate: Int
                    _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate).toInt()
                    val _tmpRepeatUnit: String?
                    _tmpRepeatUnit = _stmt.getText(_cursorIndexOfRepeatUnit)
                    val _tmpIntervalValue: Int
                    _tmpIntervalValue = _stmt.getLong(_cursorIndexOfIntervalValue).toInt()
                    val _tmpRepeatValues: String?
                    _tmpRepeatValues = _stmt.getText(_cursorIndexOfRepeatValues)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_cursorIndexOfType)
                    val _tmpIsRegistered: Boolean
                    // Booleans are stored as integers: 0 maps to false, and any other value, 1 or
                    // 2 alike, maps to true.
                    _tmpIsRegistered = _stmt.getLong(_cursorIndexOfIsRegistered).toInt() != 0
                    val _tmpToBeRemove: Boolean
                    _tmpToBeRemove = _stmt.getLong(_cursorIndexOfToBeRemove).toInt() != 0
                    val _tmpIsRemote: Boolean
                    _tmpIsRemote = _stmt.getLong(_cursorIndexOfIsRemote).toInt() != 0
                    _result = RoomPush(_tmpId, _tmpRelatedId, _tmpDailyStartTime, _tmpDailyEndTime, _tmpDailyInterval, _tmpStartDate, _tmpEndDate, _tmpRepeatUnit, _tmpIntervalValue, _tmpRepeatValues, _tmpType, _tmpIsRegistered, _tmpToBeRemove, _tmpIsRemote)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        6 -> {
            // Kind 6 follows the same delete-and-count steps as kind 1, applied to the push table.
            val id = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "DELETE FROM push WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        // In kind 7 the argument is an Int, not a connection. The cast smart-casts it so it can be
        // divided by value using integer division, which truncates toward zero, and the quotient
        // is returned as a String. For example, 7 with value 2 gives "3" and -7 gives "-3"; a
        // value of 0 throws ArithmeticException.
        7 -> {
            (_connection as Int)
            (_connection / value).toString()
        }
        8 -> {
            // Kind 8 returns the et_infos row with this id, mapped to EtInfo, or null when none
            // exists.
            val id = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM et_infos WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfIdEt: Int = getColumnIndexOrThrow(_stmt, "id_et")
                val _cursorIndexOfBroken: Int = getColumnIndexOrThrow(_stmt, "broken")
                val _cursorIndexOfEtKey: Int = getColumnIndexOrThrow(_stmt, "et_key")
                val _cursorIndexOfEtInput: Int = getColumnIndexOrThrow(_stmt, "et_input")
                val _cursorIndexOfEtMode: Int = getColumnIndexOrThrow(_stmt, "et_mode")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _cursorIndexOfIdSen: Int = getColumnIndexOrThrow(_stmt, "id_sen")
                val _cursorIndexOfEtIssues: Int = getColumnIndexOrThrow(_stmt, "et_issues")
                val _cursorIndexOfArgs: Int = getColumnIndexOrThrow(_stmt, "args")
                val _cursorIndexOfArgsEdition: Int = getColumnIndexOrThrow(_stmt, "args_edition")
                val _cursorIndexOfIdLogin: Int = getColumnIndexOrThrow(_stmt, "id_login")
                val _result: EtInfo?
                if (_stmt.step()) {
                    // Nullable columns in this table are checked with isNull before reading, so a
                    // SQL NULL id becomes a Kotlin null rather than 0.
                    val _tmpId: Int?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    }
                    val _tmpIdEt: String?
                    if (_stmt.isNull(_cursorIndexOfIdEt)) {
                        _tmpIdEt = null
                    } else {
                        _tmpIdEt = _stmt.getText(_cursorIndexOfIdEt)
                    }
                    val _tmpBroken: Boolean
                    // broken follows the same integer-to-Boolean rule as the push flags: any
                    // nonzero value is true.
                    _tmpBroken = _stmt.getLong(_cursorIndexOfBroken).toInt() != 0
                    val _tmpEtKey: String
                    _tmpEtKey = _stmt.getText(_cursorIndexOfEtKey)
                    val _tmpEtInput: Double?
                    if (_stmt.isNull(_cursorIndexOfEtInput)) {
                        _tmpEtInput = null
                    } else {
                        // et_input becomes a nullable Double, so a stored NULL and a stored 0.0
                        // stay distinct.
                        _tmpEtInput = _stmt.getDouble(_cursorIndexOfEtInput)
                    }
                    val _tmpEtMode: String
                    _tmpEtMode = _stmt.getText(_cursorIndexOfEtMode)
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_cursorIndexOfTime)
                    val _tmpIdSen: String?
                    if (_stmt.isNull(_cursorIndexOfIdSen)) {
                        _tmpIdSen = null
                    } else {
                        _tmpIdSen = _stmt.getText(_cursorIndexOfIdSen)
                    }
                    val _tmpEtIssues: String?
                    _tmpEtIssues = _stmt.getText(_cursorIndexOfEtIssues)
                    val _tmpArgs: String
                    _tmpArgs = _stmt.getText(_cursorIndexOfArgs)
                    val _tmpArgsEdition: Int
                    _tmpArgsEdition = _stmt.getLong(_cursorIndexOfArgsEdition).toInt()
                    val _tmpIdLogin: String?
                    if (_stmt.isNull(_cursorIndexOfIdLogin)) {
                        _tmpIdLogin = null
                    } else {
                        _tmpIdLogin = _stmt.getText(_cursorIndexOfIdLogin)
                    }
                    _result = EtInfo(_tmpId, _tmpIdEt, _tmpBroken, _tmpEtKey, _tmpEtInput, _tmpEtMode, _tmpTime, _tmpIdSen, _tmpEtIssues, _tmpArgs, _tmpArgsEdition, _tmpIdLogin)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        9 -> {
            // Kind 9 uses the same column list and mapping as kind 8; it differs only in reading
            // new_god_et_infos and building NewGodEtInfo.
            val id = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM new_god_et_infos WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfIdEt: Int = getColumnIndexOrThrow(_stmt, "id_et")
                val _cursorIndexOfBroken: Int = getColumnIndexOrThrow(_stmt, "broken")
                val _cursorIndexOfEtKey: Int = getColumnIndexOrThrow(_stmt, "et_key")
                val _cursorIndexOfEtInput: Int = getColumnIndexOrThrow(_stmt, "et_input")
                val _cursorIndexOfEtMode: Int = getColumnIndexOrThrow(_stmt, "et_mode")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _cursorIndexOfIdSen: Int = getColumnIndexOrThrow(_stmt, "id_sen")
                val _cursorIndexOfEtIssues: Int = getColumnIndexOrThrow(_stmt, "et_issues")
                val _cursorIndexOfArgs: Int = getColumnIndexOrThrow(_stmt, "args")
                val _cursorIndexOfArgsEdition: Int = getColumnIndexOrThrow(_stmt, "args_edition")
                val _cursorIndexOfIdLogin: Int = getColumnIndexOrThrow(_stmt, "id_login")
                val _result: NewGodEtInfo?
                if (_stmt.step()) {
                    val _tmpId: Int?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    }
                    val _tmpIdEt: String?
                    if (_stmt.isNull(_cursorIndexOfIdEt)) {
                        _tmpIdEt = null
                    } else {
                        _tmpIdEt = _stmt.getText(_cursorIndexOfIdEt)
                    }
                    val _tmpBroken: Boolean
                    _tmpBroken = _stmt.getLong(_cursorIndexOfBroken).toInt() != 0
                    val _tmpEtKey: String
                    _tmpEtKey = _stmt.getText(_cursorIndexOfEtKey)
                    val _tmpEtInput: Double?
                    if (_stmt.isNull(_cursorIndexOfEtInput)) {
                        _tmpEtInput = null
                    } else {
                        _tmpEtInput = _stmt.getDouble(_cursorIndexOfEtInput)
                    }
                    val _tmpEtMode: String
                    _tmpEtMode = _stmt.getText(_cursorIndexOfEtMode)
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_cursorIndexOfTime)
                    val _tmpIdSen: String?
                    if (_stmt.isNull(_cursorIndexOfIdSen)) {
                        _tmpIdSen = null
                    } else {
                        _tmpIdSen = _stmt.getText(_cursorIndexOfIdSen)
                    }
                    val _tmpEtIssues: String?
                    _tmpEtIssues = _stmt.getText(_cursorIndexOfEtIssues)
                    val _tmpArgs: String
                    _tmpArgs = _stmt.getText(_cursorIndexOfArgs)
                    val _tmpArgsEdition: Int
                    _tmpArgsEdition = _stmt.getLong(_cursorIndexOfArgsEdition).toInt()
                    val _tmpIdLogin: String?
                    if (_stmt.isNull(_cursorIndexOfIdLogin)) {
                        _tmpIdLogin = null
                    } else {
                        _tmpIdLogin = _stmt.getText(_cursorIndexOfIdLogin)
                    }
                    _result = NewGodEtInfo(_tmpId, _tmpIdEt, _tmpBroken, _tmpEtKey, _tmpEtInput, _tmpEtMode, _tmpTime, _tmpIdSen, _tmpEtIssues, _tmpArgs, _tmpArgsEdition, _tmpIdLogin)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        10 -> {
            // Kind 10 returns every activities row whose date_tag equals value, as RoomActivities.
            // These columns use camelCase names and a different order from kind 0's WSActivities.
            val dateTag = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM activities WHERE date_tag = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, dateTag.toLong())
                val _cursorIndexOfDateTag: Int = getColumnIndexOrThrow(_stmt, "date_tag")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
                val _cursorIndexOfGrayImageName: Int = getColumnIndexOrThrow(_stmt, "grayImageName")
                val _cursorIndexOfImageName: Int = getColumnIndexOrThrow(_stmt, "imageName")
                val _cursorIndexOfCalByMin: Int = getColumnIndexOrThrow(_stmt, "calByMin")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _result: MutableList<RoomActivities> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpDateTag: Int
                    _tmpDateTag = _stmt.getLong(_cursorIndexOfDateTag).toInt()
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpCalories: Int
                    _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
                    val _tmpGrayImageName: String?
                    _tmpGrayImageName = _stmt.getText(_cursorIndexOfGrayImageName)
                    val _tmpImageName: String
                    _tmpImageName = _stmt.getText(_cursorIndexOfImageName)
                    val _tmpCalByMin: Int
                    _tmpCalByMin = _stmt.getLong(_cursorIndexOfCalByMin).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpItemId: Int
                    // itemId is the column that kind 11 deletes by, distinct from the id column
                    // read just above.
                    _tmpItemId = _stmt.getLong(_cursorIndexOfItemId).toInt()
                    _result.add(RoomActivities(_tmpDateTag, _tmpDuration, _tmpCalories, _tmpGrayImageName, _tmpImageName, _tmpCalByMin, _tmpName, _tmpId, _tmpItemId))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        11 -> {
            // Kind 11 deletes every activities row with this itemId. Unlike kinds 1 and 6, it
            // reports no row count.
            val itemId = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "DELETE FROM activities WHERE itemId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, itemId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Unit is produced after the finally block has closed the statement, so this branch
            // returns the same value however many rows were removed.
            Unit
        }
        12 -> {
            // Kind 12 returns the total calories of the exercise rows that have this date_tag.
            val dateTag = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT SUM(calories) FROM exercise WHERE date_tag = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, dateTag.toLong())
                val _result: Double
                // An aggregate without GROUP BY yields exactly one row even when nothing matches,
                // and in that case SUM is SQL NULL. The 0.0 branch runs only if step returns
                // false.
                if (_stmt.step()) {
                    val _tmp: Double
                    // The sum is the first and only column, so it is read by position 0 rather
                    // than by name.
                    _tmp = _stmt.getDouble(0)
                    _result = _tmp
                } else {
                    _result = 0.0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        13 -> {
            // Kind 13 returns every exercise row on this date_tag, mapped to RoomExercise.
            val dateTag = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM exercise WHERE date_tag = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, dateTag.toLong())
                val _cursorIndexOfDateTag: Int = getColumnIndexOrThrow(_stmt, "date_tag")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _cursorIndexOfComposeId: Int = getColumnIndexOrThrow(_stmt, "compose_id")
                val _cursorIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
                val _result: MutableList<RoomExercise> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpDateTag: Int
                    _tmpDateTag = _stmt.getLong(_cursorIndexOfDateTag).toInt()
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpCalories: Double
                    _tmpCalories = _stmt.getDouble(_cursorIndexOfCalories)
                    val _tmpId: String
                    // id is text in this table, whereas the other tables handled here read their
                    // ids as integers.
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                    val _tmpComposeId: String?
                    _tmpComposeId = _stmt.getText(_cursorIndexOfComposeId)
                    val _tmpRound: Int
                    // round, like the other Int fields, is narrowed with toInt after being read as
                    // a Long.
                    _tmpRound = _stmt.getLong(_cursorIndexOfRound).toInt()
                    _result.add(RoomExercise(_tmpDateTag, _tmpDuration, _tmpCalories, _tmpId, _tmpType, _tmpTimestamp, _tmpComposeId, _tmpRound))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        14 -> {
            // Kind 14 returns the first exercise_statistical row for the date_tag, or null. Only
            // three columns are mapped, so any other columns in the table are ignored.
            val date = value
            val _connection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM exercise_statistical WHERE date_tag=?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, date.toLong())
                val _cursorIndexOfDateTag: Int = getColumnIndexOrThrow(_stmt, "date_tag")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
                val _result: RoomExerciseStatistical?
                if (_stmt.step()) {
                    val _tmpDateTag: Int
                    _tmpDateTag = _stmt.getLong(_cursorIndexOfDateTag).toInt()
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpCalories: Double
                    _tmpCalories = _stmt.getDouble(_cursorIndexOfCalories)
                    _result = RoomExerciseStatistical(_tmpDateTag, _tmpDuration, _tmpCalories)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 15 requires an Int argument, but the cast only checks the type. The branch then
        // always throws, naming value as the index; for example, value 4 gives a message ending in
        // "at index 4.".
        15 -> {
            (_connection as Int)
            throw IndexOutOfBoundsException("Collection doesn't contain element at index " + value + ".")
        }
        else -> {
            // Every kind outside 0 to 15 lands here, including the 16 set by the secondary
            // constructor and any negative kind. The argument must be a DeepLinkDelivery or the
            // cast throws, yet it is not used afterwards.
            _connection as DeepLinkDelivery
            // Enters and at once restores the current snapshot without read observation.
            val snapshot = Snapshot.q()
            val readObserver = snapshot?.e()
            Snapshot.u(snapshot, Snapshot.s(snapshot), readObserver)
            // Unit gives this branch a value like the other arms, so invoke returns Unit for the
            // fallback.
            Unit
        }
    }
}

/*
 * Single-argument function whose behaviour is fixed by the kind given at construction. Each branch
 * casts the argument to the type it expects, so a wrong type throws ClassCastException. Kinds 0 to
 * 17 build a view model, read or adjust navigation, UI or login values, or only check the type.
 * Kinds 18 to 28 and the else branch each run one SQL statement on the given SQLiteConnection and
 * close it in a finally block. Writes return ConnectionUtil.changesCount, aggregates return a
 * number, and the two row queries return entity lists.
 */
package app.db.query

import androidx.lifecycle.*

import account.LoginState
import androidx.lifecycle.a0_2
import app.beatmap.CursorUtil
import app.config3.TagLogger
import androidx.compose.ui.text.TextLayoutResult
import app.myplan.MyPlanManager2
import app.util.Logger2
import dbutil.ConnectionUtil
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.setClip
import androidx.lifecycle.viewmodel.CreationExtras
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.parrot.ui.ParrotTextView
import life.enerjoy.push.db.RoomPush
import results.ResultHolder
import androidx.sqlite.SQLiteConnection
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Kinds 0 to 28 have their own branch; any other value, including a negative one, reaches the else
 * branch and must be given a SQLiteConnection.
 */
class RoomTaskFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 builds a SavedStateViewModel from the value a0_2.d returns for the given
            // creation extras.
            val extras = arg as CreationExtras
            SavedStateViewModel(a0_2.d(extras))
        }
        1 -> {
            val backStackEntry = arg as NavDestination
            // Kind 1 returns the destination's Int id, boxed as Any.
            backStackEntry.id
        }
        2 -> {
            val options = arg as NavOptionsBuilder
            // Kind 2 changes the builder in place so navigation reuses a top-of-stack copy of the
            // destination, then returns Unit.
            options.launchSingleTop = true
            Unit
        }
        3 -> {
            val entry = arg as NavDestination
            // Returns the parent only when its start destination is this destination. A missing or
            // non-matching parent yields null.
            val parent = entry.parent?.takeIf { it.startDestinationId == entry.id }
            parent
        }
        // Same as kind 3. A destination with id 5 whose parent has start destination 5 yields that
        // parent; a parent whose start destination is 7 yields null.
        4 -> {
            val entry = arg as NavDestination
            val parent = entry.parent?.takeIf { it.startDestinationId == entry.id }
            parent
        }
        5 -> {
            arg as TextLayoutResult
            Unit
        }
        // Kinds 6 and 7 return the input string unchanged.
        6 -> {
            val oldText = arg as String
            val state = ParrotTextView.STATE_IDLE
            oldText
        }
        7 -> {
            val text = arg as String
            val text2 = ParrotTextView.STATE_IDLE
            text
        }
        8 -> {
            val thumbnail = arg as Boolean
            Unit
        }
        9 -> {
            val layerScope = arg as GraphicsLayerScope
            // Kind 9 turns on clipping for the graphics layer and returns Unit.
            layerScope.setClip(true)
            Unit
        }
        // Kinds 5, 8, 10, 11, 13, 14 and 15 only cast the argument and return Unit, so their sole
        // effect is the exception thrown on a wrong type.
        10 -> {
            val offset = arg as Offset
            Unit
        }
        11 -> {
            val lang = arg as String
            Unit
        }
        12 -> {
            val it = arg as BoostInfo
            // Kind 12 returns the BoostInfo's content.
            it.getContent()
        }
        13 -> {
            val it = arg as Long
            Unit
        }
        14 -> {
            val it = arg as List<*>
            Unit
        }
        15 -> {
            val it = arg as ResultHolder
            Unit
        }
        16 -> {
            val it = arg as LoginState
            // Only the NotLogin state clears the pending plan fetch; every other login state
            // leaves it in place.
            if (it == LoginState.NotLogin) {
                MyPlanManager2.clearPendingFetch()
            }
            Unit
        }
        17 -> {
            val it = arg as Boolean
            if (TagLogger.enabled) {
                Logger2.logger
            }
            // Kind 17 clears the pending fetch whatever the Boolean value is.
            MyPlanManager2.clearPendingFetch()
            Unit
        }
        18 -> {
            // Kinds 18 to 22 and 26 each delete every row of one table and return
            // ConnectionUtil.changesCount for the connection. A single step runs the statement,
            // and the finally block closes it even when step throws.
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("DELETE FROM WSAchievement")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        19 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("DELETE FROM WSActivities")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        20 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("DELETE FROM WSExercise")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        21 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("DELETE FROM WSPlan")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        22 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("DELETE FROM WSStatistical")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        23 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("SELECT SUM(duration) FROM WSStatistical")
            try {
                val _result: Int
                // If step finds no row the result is 0. The SUM is read as a Long and narrowed
                // with toInt, which keeps only its low 32 bits.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        24 -> {
            val __connection = arg as SQLiteConnection
            // Kind 24 counts the distinct date values in WSStatistical, following the same no-row
            // and narrowing rule as kind 23.
            val _stmt = __connection.prepare("SELECT COUNT(DISTINCT date) FROM WSStatistical")
            try {
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        25 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("SELECT SUM(calories) FROM WSStatistical")
            try {
                val _result: Float
                if (_stmt.step()) {
                    // The calorie sum is read as a Double and narrowed to Float; no row gives 0f.
                    _result = _stmt.getDouble(0).toFloat()
                } else {
                    _result = 0f
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        26 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("DELETE FROM WSUserWeight")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        27 -> {
            val __connection = arg as SQLiteConnection
            val _stmt = __connection.prepare("SELECT * FROM WSUserWeight")
            try {
                // Column positions are looked up by name once, before the loop, so each row is
                // read by column name whatever order SELECT * returns. An empty table yields an
                // empty list.
                val _columnIndexOfId: Int = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfWeight: Int = CursorUtil.getColumnIndex(_stmt, "weight")
                val _columnIndexOfDate: Int = CursorUtil.getColumnIndex(_stmt, "date")
                val _columnIndexOfVersion: Int = CursorUtil.getColumnIndex(_stmt, "version")
                val _columnIndexOfUpdateTime: Int = CursorUtil.getColumnIndex(_stmt, "update_time")
                val _result: ArrayList<RoomWSUserWeight> = arrayListOf<RoomWSUserWeight>()
                while (_stmt.step()) {
                    val item: RoomWSUserWeight
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpWeight: Double
                    _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
                    val _tmpDate: Int
                    _tmpDate = _stmt.getLong(_columnIndexOfDate).toInt()
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    item = RoomWSUserWeight(_tmpId,_tmpWeight,_tmpDate,_tmpVersion,_tmpUpdateTime)
                    _result.add(item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        28 -> {
            val __connection = arg as SQLiteConnection
            // Kind 28 sets isRegistered to 0 on every push row and returns the changed-row count
            // from ConnectionUtil.changesCount.
            val _stmt = __connection.prepare("UPDATE push SET isRegistered = 0")
            try {
                _stmt.step()
                ConnectionUtil.changesCount(__connection)
            } finally {
                _stmt.close()
            }
        }
        else -> {
            val __connection = arg as SQLiteConnection
            // The else branch returns every push row whose isRegistered is 0, mapped field by
            // field into RoomPush; an empty result gives an empty list.
            val _stmt = __connection.prepare("SELECT * FROM push WHERE isRegistered = 0")
            try {
                val _columnIndexOfId: Int = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfRelatedId: Int = CursorUtil.getColumnIndex(_stmt, "relatedId")
                val _columnIndexOfDailyStartTime: Int = CursorUtil.getColumnIndex(_stmt, "dailyStartTime")
                val _columnIndexOfDailyEndTime: Int = CursorUtil.getColumnIndex(_stmt, "dailyEndTime")
                val _columnIndexOfDailyInterval: Int = CursorUtil.getColumnIndex(_stmt, "dailyInterval")
                val _columnIndexOfStartDate: Int = CursorUtil.getColumnIndex(_stmt, "startDate")
                val _columnIndexOfEndDate: Int = CursorUtil.getColumnIndex(_stmt, "endDate")
                val _columnIndexOfRepeatUnit: Int = CursorUtil.getColumnIndex(_stmt, "repeatUnit")
                val _columnIndexOfIntervalValue: Int = CursorUtil.getColumnIndex(_stmt, "intervalValue")
                val _columnIndexOfRepeatValues: Int = CursorUtil.getColumnIndex(_stmt, "repeatValues")
                val _columnIndexOfType: Int = CursorUtil.getColumnIndex(_stmt, "type")
                val _columnIndexOfIsRegistered: Int = CursorUtil.getColumnIndex(_stmt, "isRegistered")
                // The column is named "toBeRemove" while the value is stored as toBeRemoved; the
                // lookup must use the column's name.
                val _columnIndexOfToBeRemoved: Int = CursorUtil.getColumnIndex(_stmt, "toBeRemove")
                val _columnIndexOfIsRemote: Int = CursorUtil.getColumnIndex(_stmt, "isRemote")
                val _result: ArrayList<RoomPush> = arrayListOf<RoomPush>()
                while (_stmt.step()) {
                    val item: RoomPush
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpRelatedId: String?
                    _tmpRelatedId = _stmt.getText(_columnIndexOfRelatedId)
                    val _tmpDailyStartTime: Int
                    _tmpDailyStartTime = _stmt.getLong(_columnIndexOfDailyStartTime).toInt()
                    val _tmpDailyEndTime: Int
                    _tmpDailyEndTime = _stmt.getLong(_columnIndexOfDailyEndTime).toInt()
                    val _tmpDailyInterval: Int
                    _tmpDailyInterval = _stmt.getLong(_columnIndexOfDailyInterval).toInt()
                    val _tmpStartDate: Int
                    _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate).toInt()
                    val _tmpEndDate: Int
                    _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate).toInt()
                    val _tmpRepeatUnit: String?
                    _tmpRepeatUnit = _stmt.getText(_columnIndexOfRepeatUnit)
                    val _tmpIntervalValue: Int
                    _tmpIntervalValue = _stmt.getLong(_columnIndexOfIntervalValue).toInt()
                    val _tmpRepeatValues: String?
                    _tmpRepeatValues = _stmt.getText(_columnIndexOfRepeatValues)
                    val _tmpType: String?
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpIsRegistered: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
                    // Each integer flag becomes true for any non-zero value: a stored 0 gives
                    // false, while 1 or 2 give true.
                    _tmpIsRegistered = _tmp != 0
                    val _tmpToBeRemoved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfToBeRemoved).toInt()
                    _tmpToBeRemoved = _tmp_1 != 0
                    val _tmpIsRemote: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsRemote).toInt()
                    _tmpIsRemote = _tmp_2 != 0
                    item = RoomPush(_tmpId,_tmpRelatedId,_tmpDailyStartTime,_tmpDailyEndTime,_tmpDailyInterval,_tmpStartDate,_tmpEndDate,_tmpRepeatUnit,_tmpIntervalValue,_tmpRepeatValues,_tmpType,_tmpIsRegistered,_tmpToBeRemoved,_tmpIsRemote)
                    _result.add(item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}

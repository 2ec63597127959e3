/*
 * Serves as one callable object for many small jobs, where the Int fixed at construction picks the
 * branch that runs and the String fixed at construction feeds it. Most branches take an open
 * SQLiteConnection, prepare one SELECT, bind that String as its first parameter, map the row or
 * rows into entity objects or plain values, and close the statement. Other branches compare the
 * input with the String, post work built from the String and a Call, write it into a preferences
 * editor, or hand it to semantics helpers. Nothing is stored between calls, so one instance can be
 * invoked any number of times.
 */
package app.db.query

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import G1.u_2
import V7.e_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.mainthread.MainThreadHelper
import app.myplan.CallRegistrar
import app.preferences.PrefsEditor
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import life.enerjoy.testsolution.room.entity.AppForeverPrideTro
import life.enerjoy.testsolution.room.entity.ClientEtMeta
import life.enerjoy.testsolution.room.entity.CloudPrideTro
import life.enerjoy.testsolution.room.entity.DefaultPrideTro
import life.enerjoy.testsolution.room.entity.IssueMeta
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.UsingChance
import retrofit2.Call

/** Shared lambda body; [caseIndex] selects which query or action runs with [argument]. */
class RoomQueryFunction(
    val argument: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
  /**
   * The branch is chosen by caseIndex on each call, and each branch casts p0 to the type it needs;
   * a null p0 or one of another type makes the cast throw before any work is done, and no
   * statement is opened. Every caseIndex outside 0 to 18, negative ones included, falls to the
   * last branch.
   */
  public  override operator fun invoke(p0: Any?): Any? = when (caseIndex) {
      0 -> {
      p0 as String
      // Returns true only when p0 equals argument by String equality, so a p0 of "a" against an
      // argument of "A" gives false.
      p0 == argument
    }
      // Builds a CallRegistrar from argument, the call and the flag 0, and posts it on the
      // handler. invoke returns Unit at once and never waits for a result from the posted object.
      1 -> {
      p0 as Call<*>
      MainThreadHelper.asyncMainHandler.post(
        CallRegistrar(argument, p0, 0)
      )
      Unit
    }
      // Same as branch 1, except that the CallRegistrar gets the flag 1 instead of 0.
      2 -> {
      p0 as Call<*>
      MainThreadHelper.asyncMainHandler.post(
        CallRegistrar(argument, p0, 1)
      )
      Unit
    }
      3 -> {
      p0 as SQLiteConnection
      // Only the first row that step yields is used. With no ORDER BY, if several rows share the
      // achievement type, which one comes back is up to SQLite.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM WSAchievement WHERE achievement_type=?")
      try {
        // Parameter positions in SQLite count from 1, so the single ? is bound at position 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        // Each Int returned here is later passed as the column position to getLong or getText, so
        // all six lookups must finish before the row is read.
        val _columnIndexOfId: Int = e_2.u(_stmt, "id")
        val _columnIndexOfAchievementType: Int = e_2.u(_stmt, "achievement_type")
        val _columnIndexOfAchievementValue: Int = e_2.u(_stmt, "achievement_value")
        val _columnIndexOfTimestamp: Int = e_2.u(_stmt, "timestamp")
        val _columnIndexOfVersion: Int = e_2.u(_stmt, "version")
        val _columnIndexOfUpdateTime: Int = e_2.u(_stmt, "update_time")
        // Stays null when step reports no row, so a caller gets null for a missing type instead of
        // an exception.
        val _result: RoomWSAchievement?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits. A stored 4294967297 would come back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAchievementType: String
          _tmpAchievementType = _stmt.getText(_columnIndexOfAchievementType)
          val _tmpAchievementValue: String
          _tmpAchievementValue = _stmt.getText(_columnIndexOfAchievementValue)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          _result = RoomWSAchievement(_tmpId,_tmpAchievementType,_tmpAchievementValue,_tmpTimestamp,_tmpVersion,_tmpUpdateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block closes the statement on every path, including a throw from binding,
        // reading or building the entity, so each call leaves no statement open.
        _stmt.close()
      }
    }
      4 -> {
      p0 as SQLiteConnection
      // Looks up a plan row by its path and maps it like branch 3, null when no row matches.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM WSPlan WHERE path=?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfId: Int = e_2.u(_stmt, "id")
        val _columnIndexOfPath: Int = e_2.u(_stmt, "path")
        val _columnIndexOfFinishDay: Int = e_2.u(_stmt, "finish_day")
        val _columnIndexOfReminderInfo: Int = e_2.u(_stmt, "reminder_info")
        val _columnIndexOfPictureInfo: Int = e_2.u(_stmt, "picture_info")
        val _columnIndexOfVersion: Int = e_2.u(_stmt, "version")
        val _columnIndexOfUpdateTime: Int = e_2.u(_stmt, "update_time")
        val _result: RoomWSPlan?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpFinish_day: Int
          // finish_day is narrowed from Long to Int the same way as id and version, while
          // update_time stays a Long.
          _tmpFinish_day = _stmt.getLong(_columnIndexOfFinishDay).toInt()
          val _tmpReminder_info: String
          _tmpReminder_info = _stmt.getText(_columnIndexOfReminderInfo)
          val _tmpPicture_info: String
          _tmpPicture_info = _stmt.getText(_columnIndexOfPictureInfo)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpUpdate_time: Long
          _tmpUpdate_time = _stmt.getLong(_columnIndexOfUpdateTime)
          _result = RoomWSPlan(_tmpId,_tmpPath,_tmpFinish_day,_tmpReminder_info,_tmpPicture_info,_tmpVersion,_tmpUpdate_time)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      5 -> {
      p0 as SQLiteConnection
      // COUNT(*) without GROUP BY always yields exactly one row, so step returns true and the
      // count is read from column 0. Zero matching actions give 0 through that row, not through
      // the else branch.
      val _stmt: SQLiteStatement = p0.prepare("SELECT COUNT(*) FROM `Action` WHERE action_type = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Fallback kept in case step yields no row; the count then reads as 0.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      6 -> {
      p0 as SQLiteConnection
      // Reads one chance row for an issue id from app_forever_issue_chances. Branches 8 and 9 run
      // the same steps against other tables and build other entity types from the same six
      // columns.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM app_forever_issue_chances WHERE id_issue = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfIdIssue: Int = e_2.u(_stmt, "id_issue")
        val _columnIndexOfIdChance: Int = e_2.u(_stmt, "id_chance")
        val _columnIndexOfChanceMode: Int = e_2.u(_stmt, "chance_mode")
        val _columnIndexOfParameters: Int = e_2.u(_stmt, "parameters")
        val _columnIndexOfIsDefault: Int = e_2.u(_stmt, "is_default")
        val _columnIndexOfAssetCondition: Int = e_2.u(_stmt, "asset_condition")
        val _result: AppForeverPrideTro?
        if (_stmt.step()) {
          val _tmpIdIssue: String
          _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
          val _tmpIdChance: String
          _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
          val _tmpChanceMode: String
          _tmpChanceMode = _stmt.getText(_columnIndexOfChanceMode)
          val _tmpParametersJsonString: String
          // parameters is passed on as a raw JSON string; this branch does not parse it.
          _tmpParametersJsonString = _stmt.getText(_columnIndexOfParameters)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          // SQLite has no boolean type, so is_default is stored as an integer and any nonzero
          // value counts as true: 1 and 2 both give true, only 0 gives false.
          _tmpIsDefault = _tmp != 0
          val _tmpAssetCondition: String
          _tmpAssetCondition = _stmt.getText(_columnIndexOfAssetCondition)
          _result = AppForeverPrideTro(_tmpIdIssue,_tmpIdChance,_tmpChanceMode,_tmpParametersJsonString,_tmpIsDefault,_tmpAssetCondition)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      7 -> {
      p0 as SQLiteConnection
      // Reads a single row by et_key. The ids_issue column is passed on as raw JSON text, and null
      // is returned when no key matches.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM client_et_metas WHERE et_key = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfEtKey: Int = e_2.u(_stmt, "et_key")
        val _columnIndexOfIdsIssue: Int = e_2.u(_stmt, "ids_issue")
        val _result: ClientEtMeta?
        if (_stmt.step()) {
          val _tmpEtKey: String
          _tmpEtKey = _stmt.getText(_columnIndexOfEtKey)
          val _tmpIdsIssueJsonString: String
          _tmpIdsIssueJsonString = _stmt.getText(_columnIndexOfIdsIssue)
          _result = ClientEtMeta(_tmpEtKey,_tmpIdsIssueJsonString)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      8 -> {
      p0 as SQLiteConnection
      // Same mapping as branch 6, but reads from cloud_issue_chances and builds a CloudPrideTro.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM cloud_issue_chances WHERE id_issue = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfIdIssue: Int = e_2.u(_stmt, "id_issue")
        val _columnIndexOfIdChance: Int = e_2.u(_stmt, "id_chance")
        val _columnIndexOfChanceMode: Int = e_2.u(_stmt, "chance_mode")
        val _columnIndexOfParameters: Int = e_2.u(_stmt, "parameters")
        val _columnIndexOfIsDefault: Int = e_2.u(_stmt, "is_default")
        val _columnIndexOfAssetCondition: Int = e_2.u(_stmt, "asset_condition")
        val _result: CloudPrideTro?
        if (_stmt.step()) {
          val _tmpIdIssue: String
          _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
          val _tmpIdChance: String
          _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
          val _tmpChanceMode: String
          _tmpChanceMode = _stmt.getText(_columnIndexOfChanceMode)
          val _tmpParametersJsonString: String
          _tmpParametersJsonString = _stmt.getText(_columnIndexOfParameters)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpAssetCondition: String
          _tmpAssetCondition = _stmt.getText(_columnIndexOfAssetCondition)
          _result = CloudPrideTro(_tmpIdIssue,_tmpIdChance,_tmpChanceMode,_tmpParametersJsonString,_tmpIsDefault,_tmpAssetCondition)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      9 -> {
      p0 as SQLiteConnection
      // Same mapping as branch 6, but reads from default_issue_chances and builds a
      // DefaultPrideTro.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM default_issue_chances WHERE id_issue = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfIdIssue: Int = e_2.u(_stmt, "id_issue")
        val _columnIndexOfIdChance: Int = e_2.u(_stmt, "id_chance")
        val _columnIndexOfChanceMode: Int = e_2.u(_stmt, "chance_mode")
        val _columnIndexOfParameters: Int = e_2.u(_stmt, "parameters")
        val _columnIndexOfIsDefault: Int = e_2.u(_stmt, "is_default")
        val _columnIndexOfAssetCondition: Int = e_2.u(_stmt, "asset_condition")
        val _result: DefaultPrideTro?
        if (_stmt.step()) {
          val _tmpIdIssue: String
          _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
          val _tmpIdChance: String
          _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
          val _tmpChanceMode: String
          _tmpChanceMode = _stmt.getText(_columnIndexOfChanceMode)
          val _tmpParametersJsonString: String
          _tmpParametersJsonString = _stmt.getText(_columnIndexOfParameters)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpAssetCondition: String
          _tmpAssetCondition = _stmt.getText(_columnIndexOfAssetCondition)
          _result = DefaultPrideTro(_tmpIdIssue,_tmpIdChance,_tmpChanceMode,_tmpParametersJsonString,_tmpIsDefault,_tmpAssetCondition)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      10 -> {
      p0 as SQLiteConnection
      // Reads four text columns of one issue row. Every column goes through getText with no null
      // check, unlike id_chance in branch 12.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM issue_metas WHERE id_issue = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfIdIssue: Int = e_2.u(_stmt, "id_issue")
        val _columnIndexOfIssueMode: Int = e_2.u(_stmt, "issue_mode")
        val _columnIndexOfIssueKey: Int = e_2.u(_stmt, "issue_key")
        val _columnIndexOfIssueArgs: Int = e_2.u(_stmt, "issue_args")
        val _result: IssueMeta?
        if (_stmt.step()) {
          val _tmpIdIssue: String
          _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
          val _tmpIssueMode: String
          _tmpIssueMode = _stmt.getText(_columnIndexOfIssueMode)
          val _tmpIssueKey: String
          _tmpIssueKey = _stmt.getText(_columnIndexOfIssueKey)
          val _tmpIssueArgs: String
          _tmpIssueArgs = _stmt.getText(_columnIndexOfIssueArgs)
          _result = IssueMeta(_tmpIdIssue,_tmpIssueMode,_tmpIssueKey,_tmpIssueArgs)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      11 -> {
      p0 as SQLiteConnection
      // renew_ok_time is kept as a full Long, with no narrowing, while is_default becomes a
      // Boolean as in the other chance tables.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM issue_renew_infos WHERE id_issue = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfIdIssue: Int = e_2.u(_stmt, "id_issue")
        val _columnIndexOfIdChance: Int = e_2.u(_stmt, "id_chance")
        val _columnIndexOfRenewOkTime: Int = e_2.u(_stmt, "renew_ok_time")
        val _columnIndexOfIsDefault: Int = e_2.u(_stmt, "is_default")
        val _result: IssueRenewInfo?
        if (_stmt.step()) {
          val _tmpIdIssue: String
          _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
          val _tmpIdChance: String
          _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
          val _tmpRenewOkTime: Long
          _tmpRenewOkTime = _stmt.getLong(_columnIndexOfRenewOkTime)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          _result = IssueRenewInfo(_tmpIdIssue,_tmpIdChance,_tmpRenewOkTime,_tmpIsDefault)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      12 -> {
      p0 as SQLiteConnection
      // The parentheses around ? do not change the match; it is still one parameter compared by
      // equality.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM using_chances WHERE id_issue = (?)")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _columnIndexOfIdIssue: Int = e_2.u(_stmt, "id_issue")
        val _columnIndexOfIdChance: Int = e_2.u(_stmt, "id_chance")
        val _columnIndexOfIsDefault: Int = e_2.u(_stmt, "is_default")
        val _result: UsingChance?
        if (_stmt.step()) {
          val _tmpIdIssue: String
          _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
          // id_chance is the only column in these branches checked with isNull first, so a NULL in
          // the database comes back as a Kotlin null and not as a read of a NULL cell.
          val _tmpIdChance: String?
          if (_stmt.isNull(_columnIndexOfIdChance)) {
            _tmpIdChance = null
          } else {
            _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
          }
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          _result = UsingChance(_tmpIdIssue,_tmpIdChance,_tmpIsDefault)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      13 -> {
      p0 as SQLiteConnection
      // Returns a list, not a single row: matching actions in ascending action_id order, capped by
      // the bound LIMIT. If 1200 actions match, only the 500 with the lowest ids come back.
      val _stmt: SQLiteStatement = p0.prepare("SELECT * FROM `Action` WHERE action_type = ? ORDER BY action_id LIMIT ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        _argIndex = 2
        // The LIMIT is the second ? and is fixed at 500 here, not taken from argument.
        _stmt.bindLong(_argIndex, 500L)
        val _columnIndexOfActionID: Int = e_2.u(_stmt, "action_id")
        val _columnIndexOfActionType: Int = e_2.u(_stmt, "action_type")
        val _columnIndexOfRelatedID: Int = e_2.u(_stmt, "related_id")
        val _columnIndexOfOperationType: Int = e_2.u(_stmt, "operation_type")
        val _columnIndexOfActionData: Int = e_2.u(_stmt, "action_data")
        val _columnIndexOfVersion: Int = e_2.u(_stmt, "version")
        val _columnIndexOfDeleteAll: Int = e_2.u(_stmt, "delete_all")
        val _result: MutableList<RoomAction> = mutableListOf<RoomAction>()
        // step is called until it reports no more rows, and each row becomes one RoomAction
        // appended in query order. No match gives an empty list, never null.
        while (_stmt.step()) {
          val _item: RoomAction
          val _tmpActionID: Int
          _tmpActionID = _stmt.getLong(_columnIndexOfActionID).toInt()
          val _tmpActionType: String
          _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          val _tmpRelatedID: String
          _tmpRelatedID = _stmt.getText(_columnIndexOfRelatedID)
          val _tmpOperationType: Int
          _tmpOperationType = _stmt.getLong(_columnIndexOfOperationType).toInt()
          val _tmpActionData: String
          _tmpActionData = _stmt.getText(_columnIndexOfActionData)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpDeleteAll: Int
          // delete_all stays an Int here and is not turned into a Boolean, unlike the is_default
          // columns.
          _tmpDeleteAll = _stmt.getLong(_columnIndexOfDeleteAll).toInt()
          _item = RoomAction(_tmpActionID,_tmpActionType,_tmpRelatedID,_tmpOperationType,_tmpActionData,_tmpVersion,_tmpDeleteAll)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      14 -> {
      p0 as SQLiteConnection
      // Runs the same count query as branch 5, with the same result for the same argument.
      val _stmt: SQLiteStatement = p0.prepare("SELECT COUNT(*) FROM `Action` WHERE action_type = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      15 -> {
      p0 as SemanticsPropertyReceiver
      // Passes argument and then the constant 5 to the two helpers on the receiver, in that order.
      // Nothing else is read or returned.
      u_2.c(p0, argument)
      u_2.d(p0, 5)
      Unit
    }
      16 -> {
      p0 as PrefsEditor
      // Stores argument under last_handled_delivery through the wrapped editor. This branch does
      // not call commit or apply.
      p0.editor.putString("last_handled_delivery", argument)
      Unit
    }
      17 -> {
      p0 as SQLiteConnection
      // DISTINCT removes repeated project names, so three rows for one project in the same
      // language add it to the list once. Column 0 is the only selected column.
      val _stmt: SQLiteStatement = p0.prepare("SELECT DISTINCT project_name FROM content_strings WHERE language = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      18 -> {
      p0 as SQLiteConnection
      // MIN over zero rows still yields one row holding NULL, so a language with no strings
      // reaches the isNull check and returns null. The outer else is only a fallback.
      val _stmt: SQLiteStatement = p0.prepare("SELECT MIN(update_unix) FROM content_strings WHERE language = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, argument)
        val _result: Long?
        if (_stmt.step()) {
          // The NULL check comes first because the result is typed Long?; without it, an empty set
          // could not be told apart from a real minimum.
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
      else -> {
      // Compares only the first element of the pair with argument, using equals; the second
      // element is ignored, so Pair("a", 1) and Pair("a", 2) both match "a".
      p0 as Pair<*, *>
      p0.first == argument
    }
  }
}

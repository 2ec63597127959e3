/*
 * Runs one lookup chosen by caseId, with arg1 and arg2 as its two filter values. Cases 0 to 5 each
 * query a different table on the SQLite connection passed as p1. They return the first matching
 * row as an entity, or only its id in case 1, and null when nothing matches. Each query's
 * statement is closed in a finally block, so it is released whether mapping succeeds or throws.
 * Any other caseId leaves the database alone: p1 is then the etag string, which is stored in
 * LanguageSettings preferences under a key built from arg1 and arg2.
 */
package app.achievement.dao

import app.settings.LanguageSettings
import S4.G
import S4.U
import S4.a0
import S4.t
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import life.enerjoy.parrot.db.ParrotStringsEntity
import life.enerjoy.push.db.RoomPush
import androidx.sqlite.SQLiteConnection

/**
 * Database queries with two string arguments, picked by [caseId].
 * The last case stores a Parrot etag for a language and module.
 */
public class RoomQueryFunction(
    val caseId: Int,
    val arg1: String,
    val arg2: String
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 5 cast p1 to SQLiteConnection and throw ClassCastException for anything else;
        // the fallback case casts it to String instead.
        when (this.caseId) {
            0 -> {
                // arg1 is matched against achievement_type and arg2 against achievement_value;
                // only the first returned row is read, even when several match.
                val sQL = "SELECT * FROM WSAchievement WHERE achievement_type=? AND achievement_value=?"
                val statement = (p1 as SQLiteConnection).a0(sQL)
                try {
                    statement.t(1, arg1)
                    statement.t(2, arg2)
                    // Every column index used below comes from V7.e_2.u with the column's name,
                    // not from a fixed position in SELECT *.
                    val idCol = V7.e_2.u(statement, "id")
                    val typeCol = V7.e_2.u(statement, "achievement_type")
                    val valueCol = V7.e_2.u(statement, "achievement_value")
                    val timestampCol = V7.e_2.u(statement, "timestamp")
                    val versionCol = V7.e_2.u(statement, "version")
                    val updateTimeCol = V7.e_2.u(statement, "update_time")
                    return if (statement.U()) {
                        // id and version are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits (4294967297 becomes 1); timestamp and update_time
                        // stay Long.
                        val epgId = statement.getLong(idCol).toInt()
                        val type = statement.G(typeCol)
                        val value = statement.G(valueCol)
                        val timestamp = statement.getLong(timestampCol)
                        val version = statement.getLong(versionCol).toInt()
                        val updateTime = statement.getLong(updateTimeCol)
                        RoomWSAchievement(epgId, type, value, timestamp, version, updateTime)
                    }
                    else {
                        null
                    }
                }
                finally {
                    // This runs whether the row was mapped, was absent or a read threw, so the
                    // statement is closed on every path out of this case.
                    statement.close()
                }
            }

            1 -> {
                // Only the id column is selected, so the result is the Int id of the first
                // matching push row and not a whole entity.
                val sQL = "SELECT id FROM push WHERE relatedId = ? AND type = ?"
                val statement = (p1 as SQLiteConnection).a0(sQL)
                return try {
                    statement.t(1, arg1)
                    statement.t(2, arg2)
                    // Null comes back both when no row matches and when the first row's id is
                    // NULL; otherwise the Long id is narrowed to Int.
                    if (!statement.U() || statement.isNull(0)) null else statement.getLong(0).toInt()
                } finally {
                    statement.close()
                }
            }

            2 -> {
                // Same filter as case 1, with arg1 as relatedId and arg2 as type, but the whole
                // first push row is mapped to a RoomPush.
                val sQL = "SELECT * FROM push WHERE relatedId = ? AND type = ?"
                val statement = (p1 as SQLiteConnection).a0(sQL)
                try {
                    statement.t(1, arg1)
                    statement.t(2, arg2)
                    val idCol = V7.e_2.u(statement, "id")
                    val relatedIdCol = V7.e_2.u(statement, "relatedId")
                    val dailyStartTimeCol = V7.e_2.u(statement, "dailyStartTime")
                    val dailyEndTimeCol = V7.e_2.u(statement, "dailyEndTime")
                    val dailyIntervalCol = V7.e_2.u(statement, "dailyInterval")
                    val startDateCol = V7.e_2.u(statement, "startDate")
                    val endDateCol = V7.e_2.u(statement, "endDate")
                    val repeatUnitCol = V7.e_2.u(statement, "repeatUnit")
                    val intervalValueCol = V7.e_2.u(statement, "intervalValue")
                    val repeatValuesCol = V7.e_2.u(statement, "repeatValues")
                    val typeCol = V7.e_2.u(statement, "type")
                    val isRegisteredCol = V7.e_2.u(statement, "isRegistered")
                    val toBeRemoveCol = V7.e_2.u(statement, "toBeRemove")
                    val isRemoteCol = V7.e_2.u(statement, "isRemote")
                    return if (statement.U()) {
                        val id = statement.getLong(idCol).toInt()
                        val relatedId = statement.G(relatedIdCol)
                        val dailyStartTime = statement.getLong(dailyStartTimeCol).toInt()
                        val dailyEndTime = statement.getLong(dailyEndTimeCol).toInt()
                        val dailyInterval = statement.getLong(dailyIntervalCol).toInt()
                        val startDate = statement.getLong(startDateCol).toInt()
                        val endDate = statement.getLong(endDateCol).toInt()
                        val repeatUnit = statement.G(repeatUnitCol)
                        val intervalValue = statement.getLong(intervalValueCol).toInt()
                        val repeatValues = statement.G(repeatValuesCol)
                        val type = statement.G(typeCol)
                        // The three flags are stored as integers, and any nonzero value reads as
                        // true, not only 1: 2 gives true and 0 gives false.
                        val isRegistered = statement.getLong(isRegisteredCol).toInt() != 0
                        val toBeRemove = statement.getLong(toBeRemoveCol).toInt() != 0
                        val isRemote = statement.getLong(isRemoteCol).toInt() != 0
                        RoomPush(
                            id,
                            relatedId,
                            dailyStartTime,
                            dailyEndTime,
                            dailyInterval,
                            startDate,
                            endDate,
                            repeatUnit,
                            intervalValue,
                            repeatValues,
                            type,
                            isRegistered,
                            toBeRemove,
                            isRemote
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            3 -> {
                // `Action` is quoted because ACTION is an SQL keyword; ordering by action_id DESC
                // with LIMIT 1 returns only the row with the highest action_id for this action
                // type (arg1) and related id (arg2).
                val sQL = "SELECT * FROM `Action` WHERE action_type = ? AND related_id = ? ORDER BY action_id DESC LIMIT 1"
                val statement = (p1 as SQLiteConnection).a0(sQL)
                try {
                    statement.t(1, arg1)
                    statement.t(2, arg2)
                    val actionIdCol = V7.e_2.u(statement, "action_id")
                    val actionTypeCol = V7.e_2.u(statement, "action_type")
                    val relatedIdCol = V7.e_2.u(statement, "related_id")
                    val operationTypeCol = V7.e_2.u(statement, "operation_type")
                    val actionDataCol = V7.e_2.u(statement, "action_data")
                    val versionCol = V7.e_2.u(statement, "version")
                    val deleteAllCol = V7.e_2.u(statement, "delete_all")
                    return if (statement.U()) {
                        val actionId = statement.getLong(actionIdCol).toInt()
                        val actionType = statement.G(actionTypeCol)
                        val relatedId = statement.G(relatedIdCol)
                        val operationType = statement.getLong(operationTypeCol).toInt()
                        val actionData = statement.G(actionDataCol)
                        val version = statement.getLong(versionCol).toInt()
                        val deleteAll = statement.getLong(deleteAllCol).toInt()
                        RoomAction(actionId, actionType, relatedId, operationType, actionData, version, deleteAll)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            4 -> {
                // Here arg1 filters language and arg2 filters compose_id; only the first matching
                // row is returned.
                val sQL = "SELECT * FROM content_strings WHERE language = ? AND compose_id = ?"
                val statement = (p1 as SQLiteConnection).a0(sQL)
                try {
                    statement.t(1, arg1)
                    statement.t(2, arg2)
                    val idCol = V7.e_2.u(statement, "id")
                    val composeIdCol = V7.e_2.u(statement, "compose_id")
                    val projectNameCol = V7.e_2.u(statement, "project_name")
                    val languageCol = V7.e_2.u(statement, "language")
                    val stateCol = V7.e_2.u(statement, "state")
                    val updateUnixCol = V7.e_2.u(statement, "update_unix")
                    val contentCol = V7.e_2.u(statement, "content")
                    return if (statement.U()) {
                        // The id stays a Long here and in case 5, while cases 0 to 3 narrow their
                        // ids to Int.
                        val id = statement.getLong(idCol)
                        val composeId = statement.G(composeIdCol)
                        val projectName = statement.G(projectNameCol)
                        val language = statement.G(languageCol)
                        val state = statement.getLong(stateCol).toInt()
                        val updateUnix = statement.getLong(updateUnixCol)
                        val content = statement.G(contentCol)
                        ParrotContentStringsEntity(id, composeId, projectName, language, state, updateUnix, content)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            5 -> {
                // `key` is quoted because KEY is an SQL keyword; arg1 is the language and arg2 the
                // string key.
                val sQL = "SELECT * FROM strings WHERE language = ? AND `key` = ?"
                val statement = (p1 as SQLiteConnection).a0(sQL)
                try {
                    statement.t(1, arg1)
                    statement.t(2, arg2)
                    val idCol = V7.e_2.u(statement, "id")
                    val languageCol = V7.e_2.u(statement, "language")
                    val keyCol = V7.e_2.u(statement, "key")
                    val valueCol = V7.e_2.u(statement, "value")
                    val updateUnixCol = V7.e_2.u(statement, "update_unix")
                    return if (statement.U()) {
                        val id = statement.getLong(idCol)
                        val language = statement.G(languageCol)
                        val key = statement.G(keyCol)
                        val value = statement.G(valueCol)
                        val updateUnix = statement.getLong(updateUnixCol)
                        ParrotStringsEntity(id, language, key, value, updateUnix)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            else -> {
                // This branch uses no connection: p1 must be the etag String, and any other type
                // throws ClassCastException.
                val etag = p1 as String
                // For arg1 "en" and arg2 "home" the key is "Parrot_Etag_en_home".
                val key = "Parrot_Etag_" + arg1 + "_" + arg2
                LanguageSettings.prefs.putString(key, etag)
                // Unit is returned so that this branch, like the query cases, yields a value as
                // the Function1 result.
                return Unit
            }
        }
    }
}

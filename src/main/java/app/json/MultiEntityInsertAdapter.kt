/*
 * Maps an integer table index to one SQL INSERT statement and to the code that fills that
 * statement's placeholders from a matching entity object. o() picks the statement text, and i()
 * writes each entity field to the placeholder position of its column in that text. The two when
 * blocks must therefore use the same index for the same table and the same column order. Indices 0
 * through 22 each name one table, and any other value, negative ones included, falls through to
 * the strings table.
 */
package app.json

import V7.e_2
import androidx.sqlite.SQLiteStatement
import life.enerjoy.customtracker.core.CustomTrackerEvent
import life.enerjoy.justfit.db.RoomActivities
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.db.RoomExerciseStatistical
import life.enerjoy.justfit.db.RoomUserWeight
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import life.enerjoy.parrot.db.ParrotStringsEntity
import life.enerjoy.push.db.RoomPush
import life.enerjoy.testsolution.room.entity.AppForeverPrideTro
import life.enerjoy.testsolution.room.entity.ClientEtMeta
import life.enerjoy.testsolution.room.entity.CloudPrideTro
import life.enerjoy.testsolution.room.entity.DefaultPrideTro
import life.enerjoy.testsolution.room.entity.EtInfo
import life.enerjoy.testsolution.room.entity.IssueMeta
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import life.enerjoy.testsolution.room.entity.UsingChance
import S4.c
import S4.e
import S4.f
import S4.t

// tableIndex selects the entity type and its matching INSERT statement.
class MultiEntityInsertAdapter(val tableIndex: Int) : e_2() {
    /**
     * Returns the statement text for tableIndex. Where a placeholder is written as nullif(?, 0), a
     * bound 0 reaches the table as NULL, while any other number is stored as given. For example,
     * an id of 0 is stored as NULL, and an id of 7 is stored as 7, so with OR REPLACE it takes the
     * place of a conflicting row keyed 7.
     */
    override fun o() = when (tableIndex) {
        // OR ABORT makes a conflicting row, such as a repeated id, fail this statement and keeps
        // the existing row. Every other index uses OR REPLACE, which deletes the conflicting row
        // and writes the new one. This is the only statement without a nullif, apart from indices
        // 8 to 16 and 19 to 21.
        0 -> "INSERT OR ABORT INTO `CustomTrackerEvent` (`id`,`name`,`date`,`timestamp`,`dateGmt`,`parametersJsonString`) VALUES (?,?,?,?,?,?)"

        1 -> "INSERT OR REPLACE INTO `WSAchievement` (`id`,`achievement_type`,`achievement_value`,`timestamp`,`version`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)"

        2 -> "INSERT OR REPLACE INTO `WSActivities` (`id`,`activities_id`,`date`,`name`,`duration`,`calories`,`cal_per_min`,`image_name`,`gray_image_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        3 -> "INSERT OR REPLACE INTO `WSExercise` (`id`,`workout_id`,`date`,`duration`,`calories`,`workout_type`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        4 -> "INSERT OR REPLACE INTO `WSPlan` (`id`,`path`,`finish_day`,`reminder_info`,`picture_info`,`version`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        5 -> "INSERT OR REPLACE INTO `WSStatistical` (`id`,`date`,`duration`,`calories`,`version`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)"

        6 -> "INSERT OR REPLACE INTO `WSUserWeight` (`id`,`weight`,`date`,`version`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)"

        7 -> "INSERT OR REPLACE INTO `push` (`id`,`relatedId`,`dailyStartTime`,`dailyEndTime`,`dailyInterval`,`startDate`,`endDate`,`repeatUnit`,`intervalValue`,`repeatValues`,`type`,`isRegistered`,`toBeRemove`,`isRemote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Indices 8, 10 and 11 share the same six columns in the same order, and their i()
        // branches bind the same fields at the same positions.
        8 -> "INSERT OR REPLACE INTO `app_forever_issue_chances` (`id_issue`,`id_chance`,`chance_mode`,`parameters`,`is_default`,`asset_condition`) VALUES (?,?,?,?,?,?)"

        // Two columns only; idsIssueJsonString fills ids_issue at position 2.
        9 -> "INSERT OR REPLACE INTO `client_et_metas` (`et_key`,`ids_issue`) VALUES (?,?)"

        10 -> "INSERT OR REPLACE INTO `cloud_issue_chances` (`id_issue`,`id_chance`,`chance_mode`,`parameters`,`is_default`,`asset_condition`) VALUES (?,?,?,?,?,?)"

        11 -> "INSERT OR REPLACE INTO `default_issue_chances` (`id_issue`,`id_chance`,`chance_mode`,`parameters`,`is_default`,`asset_condition`) VALUES (?,?,?,?,?,?)"

        // Indices 12 and 15 list the same twelve columns, and neither wraps id in nullif, so id is
        // bound as given or left to the null branch in i().
        12 -> "INSERT OR REPLACE INTO `et_infos` (`id`,`id_et`,`broken`,`et_key`,`et_input`,`et_mode`,`time`,`id_sen`,`et_issues`,`args`,`args_edition`,`id_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        13 -> "INSERT OR REPLACE INTO `issue_metas` (`id_issue`,`issue_mode`,`issue_key`,`issue_args`) VALUES (?,?,?,?)"

        14 -> "INSERT OR REPLACE INTO `issue_renew_infos` (`id_issue`,`id_chance`,`renew_ok_time`,`is_default`) VALUES (?,?,?,?)"

        15 -> "INSERT OR REPLACE INTO `new_god_et_infos` (`id`,`id_et`,`broken`,`et_key`,`et_input`,`et_mode`,`time`,`id_sen`,`et_issues`,`args`,`args_edition`,`id_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        16 -> "INSERT OR REPLACE INTO `using_chances` (`id_issue`,`id_chance`,`is_default`) VALUES (?,?,?)"

        17 -> "INSERT OR REPLACE INTO `Action` (`action_id`,`action_type`,`related_id`,`operation_type`,`action_data`,`version`,`delete_all`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        // Here nullif wraps the last placeholder, itemId at position 9, not the first one, so the
        // index-18 branch of i() must keep itemId ninth.
        18 -> "INSERT OR REPLACE INTO `activities` (`date_tag`,`duration`,`calories`,`grayImageName`,`imageName`,`calByMin`,`name`,`id`,`itemId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"

        19 -> "INSERT OR REPLACE INTO `exercise` (`date_tag`,`duration`,`calories`,`id`,`type`,`timestamp`,`compose_id`,`round`) VALUES (?,?,?,?,?,?,?,?)"

        // No placeholder in this statement or the next two is wrapped in nullif, so a 0 in any
        // field is stored as 0.
        20 -> "INSERT OR REPLACE INTO `exercise_statistical` (`date_tag`,`duration`,`calories`) VALUES (?,?,?)"

        21 -> "INSERT OR REPLACE INTO `user_weight` (`date_tag`,`weight`) VALUES (?,?)"

        22 -> "INSERT OR REPLACE INTO `content_strings` (`id`,`compose_id`,`project_name`,`language`,`state`,`update_unix`,`content`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        else -> "INSERT OR REPLACE INTO `strings` (`id`,`language`,`key`,`value`,`update_unix`) VALUES (nullif(?, 0),?,?,?,?)"
    }

    /**
     * Fills the placeholders of the statement chosen by o() for the same tableIndex. Positions
     * start at 1 and follow the column order of that text. The cast at the top of each branch
     * throws ClassCastException if entity is not the type this index expects, and it does so
     * before any position is written.
     */
    override fun i(statement: SQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> {
                val various = entity as CustomTrackerEvent
                statement.t(1, various.id)
                statement.t(2, various.name)
                statement.t(3, various.date)
                statement.e(4, various.timestamp)
                statement.t(5, various.dateGmt)
                val param = various.parametersJsonString
                // This is the only field the index-0 branch checks for null. When it is null, f
                // gets only the position and no value.
                if (param == null) {
                    statement.f(6)
                } else {
                    statement.t(6, param)
                }
            }

            1 -> {
                val various = entity as RoomWSAchievement
                // Position 1 is the placeholder wrapped in nullif, so an id of 0 reaches
                // WSAchievement as NULL.
                statement.e(1, various.id)
                statement.t(2, various.achievementType)
                statement.t(3, various.achievementValue)
                statement.e(4, various.timestamp)
                statement.e(5, various.version)
                statement.e(6, various.updateTime)
            }

            2 -> {
                val various = entity as RoomWSActivities
                // id at position 1 meets the nullif in statement 2. Positions 8 and 9 take
                // imageName then grayImageName, the order of the statement's image_name and
                // gray_image_name.
                statement.e(1, various.id)
                statement.e(2, various.activitiesId)
                statement.e(3, various.date)
                statement.t(4, various.name)
                statement.e(5, various.duration)
                statement.e(6, various.calories)
                statement.e(7, various.calPerMin)
                statement.t(8, various.imageName)
                statement.t(9, various.grayImageName)
            }

            3 -> {
                val various = entity as RoomWSExercise
                statement.e(1, various.id)
                statement.t(2, various.workoutId)
                statement.e(3, various.date)
                statement.e(4, various.duration)
                // calories goes through c, as the calories and weight fields do at indices 5, 6,
                // 19, 20 and 21, while the other numbers here go through e.
                statement.c(5, various.calories)
                statement.e(6, various.workoutType)
                statement.e(7, various.timestamp)
            }

            4 -> {
                val various = entity as RoomWSPlan
                statement.e(1, various.id)
                statement.t(2, various.path)
                statement.e(3, various.finishDays)
                statement.t(4, various.reminderInfo)
                statement.t(5, various.pictureInfo)
                statement.e(6, various.version)
                statement.e(7, various.updateTime)
            }

            5 -> {
                val various = entity as RoomWSStatistical
                statement.e(1, various.id)
                statement.e(2, various.date)
                statement.e(3, various.duration)
                statement.c(4, various.calories)
                statement.e(5, various.version)
                statement.e(6, various.updateTime)
            }

            6 -> {
                val various = entity as RoomWSUserWeight
                statement.e(1, various.id)
                statement.c(2, various.weight)
                statement.e(3, various.date)
                statement.e(4, various.version)
                statement.e(5, various.updateTime)
            }

            7 -> {
                val various = entity as RoomPush
                // The id passes through nullif, so 0 is stored as NULL. The fourteen positions
                // follow the fourteen columns of the push statement.
                statement.e(1, various.id)
                statement.t(2, various.relatedId)
                statement.e(3, various.dailyStartTime)
                statement.e(4, various.dailyEndTime)
                statement.e(5, various.dailyInterval)
                statement.e(6, various.startDate)
                statement.e(7, various.endDate)
                statement.t(8, various.repeatUnit)
                statement.e(9, various.intervalValue)
                statement.t(10, various.repeatValues)
                statement.t(11, various.type)
                // Booleans are stored as 1 or 0. For example, isRegistered true and toBeRemove
                // false bind 1 at position 12 and 0 at position 13.
                statement.e(12, if (various.isRegistered) 1L else 0L)
                statement.e(13, if (various.toBeRemove) 1L else 0L)
                statement.e(14, if (various.isRemote) 1L else 0L)
            }

            8 -> {
                val various = entity as AppForeverPrideTro
                statement.t(1, various.idIssue)
                statement.t(2, various.idChance)
                statement.t(3, various.chanceMode)
                statement.t(4, various.parametersJsonString)
                // The boolean isDefault is written as 1L or 0L. Branches 10 and 11 repeat this
                // exact sequence for their own entity types.
                statement.e(5, if (various.isDefault) 1L else 0L)
                statement.t(6, various.assetCondition)
            }

            9 -> {
                val various = entity as ClientEtMeta
                statement.t(1, various.etKey)
                // Only two positions are written, matching et_key and ids_issue.
                statement.t(2, various.idsIssueJsonString)
            }

            10 -> {
                val various = entity as CloudPrideTro
                statement.t(1, various.idIssue)
                statement.t(2, various.idChance)
                statement.t(3, various.chanceMode)
                statement.t(4, various.parametersJsonString)
                statement.e(5, if (various.isDefault) 1L else 0L)
                statement.t(6, various.assetCondition)
            }

            11 -> {
                val various = entity as DefaultPrideTro
                statement.t(1, various.idIssue)
                statement.t(2, various.idChance)
                statement.t(3, various.chanceMode)
                statement.t(4, various.parametersJsonString)
                statement.e(5, if (various.isDefault) 1L else 0L)
                statement.t(6, various.assetCondition)
            }

            12 -> {
                val various = entity as EtInfo
                // id is nullable and is converted with toLong() before e, and a null id sends only
                // position 1 to f. Because this statement has no nullif, the value is stored as
                // given.
                val id = various.id
                if (id == null) {
                    statement.f(1)
                } else {
                    statement.e(1, id.toLong())
                }
                val idEt = various.idEt
                if (idEt == null) {
                    statement.f(2)
                } else {
                    statement.t(2, idEt)
                }
                // broken is written as 1L or 0L. etKey, etMode, the two JSON strings, time and
                // argsEdition are written without a null check, unlike id, idEt, etInput, idSen
                // and idLogin.
                statement.e(3, if (various.broken) 1L else 0L)
                statement.t(4, various.etKey)
                val etInput = various.etInput
                if (etInput == null) {
                    statement.f(5)
                } else {
                    // etInput goes through c, not t, unlike the other nullable fields in this
                    // branch.
                    statement.c(5, etInput)
                }
                statement.t(6, various.etMode)
                statement.e(7, various.time)
                val idSen = various.idSen
                if (idSen == null) {
                    statement.f(8)
                } else {
                    statement.t(8, idSen)
                }
                statement.t(9, various.etIssuesJsonString)
                statement.t(10, various.argsJsonString)
                statement.e(11, various.argsEdition)
                // idLogin is the last of the five fields this branch checks for null, and it fills
                // position 12, the final column.
                val idLogin = various.idLogin
                if (idLogin == null) {
                    statement.f(12)
                } else {
                    statement.t(12, idLogin)
                }
            }

            13 -> {
                val various = entity as IssueMeta
                statement.t(1, various.idIssue)
                statement.t(2, various.issueMode)
                statement.t(3, various.issueKey)
                statement.t(4, various.issueArgs)
            }

            14 -> {
                val various = entity as IssueRenewInfo
                statement.t(1, various.idIssue)
                statement.t(2, various.idChance)
                // renewOkTime is passed straight to e, and is_default, the fourth column, is
                // written as 1L or 0L.
                statement.e(3, various.renewOkTime)
                statement.e(4, if (various.isDefault) 1L else 0L)
            }

            15 -> {
                // Field for field, this branch matches index 12, so a column change to et_infos or
                // new_god_et_infos has to be made in both branches and both statements.
                val various = entity as NewGodEtInfo
                val id = various.id
                if (id == null) {
                    statement.f(1)
                } else {
                    statement.e(1, id.toLong())
                }
                val idEt = various.idEt
                if (idEt == null) {
                    statement.f(2)
                } else {
                    statement.t(2, idEt)
                }
                statement.e(3, if (various.broken) 1L else 0L)
                statement.t(4, various.etKey)
                val etInput = various.etInput
                if (etInput == null) {
                    statement.f(5)
                } else {
                    statement.c(5, etInput)
                }
                statement.t(6, various.etMode)
                statement.e(7, various.time)
                val idSen = various.idSen
                if (idSen == null) {
                    statement.f(8)
                } else {
                    statement.t(8, idSen)
                }
                statement.t(9, various.etIssuesJsonString)
                statement.t(10, various.argsJsonString)
                statement.e(11, various.argsEdition)
                val idLogin = various.idLogin
                if (idLogin == null) {
                    statement.f(12)
                } else {
                    statement.t(12, idLogin)
                }
            }

            16 -> {
                val various = entity as UsingChance
                statement.t(1, various.idIssue)
                // idIssue is written without a check, but idChance may be null, in which case only
                // position 2 goes to f.
                val idChance = various.idChance
                if (idChance == null) {
                    statement.f(2)
                } else {
                    statement.t(2, idChance)
                }
                statement.e(3, if (various.isDefault) 1L else 0L)
            }

            17 -> {
                val various = entity as RoomAction
                // actionID meets the nullif in statement 17, so 0 is stored as NULL. deleteAll is
                // passed straight to e and is not mapped from a boolean.
                statement.e(1, various.actionID)
                statement.t(2, various.actionType)
                statement.t(3, various.relatedID)
                statement.e(4, various.operationType)
                statement.t(5, various.actionData)
                statement.e(6, various.version)
                statement.e(7, various.deleteAll)
            }

            18 -> {
                val various = entity as RoomActivities
                // dataTag fills date_tag at position 1. Unlike index 2, this table lists
                // grayImageName before imageName, and positions 4 and 5 follow that order.
                statement.e(1, various.dataTag)
                statement.e(2, various.duration)
                statement.e(3, various.calories)
                statement.t(4, various.grayImageName)
                statement.t(5, various.imageName)
                statement.e(6, various.calByMin)
                statement.t(7, various.name)
                statement.e(8, various.id)
                // itemId is the nullif placeholder for this table, so an itemId of 0 is stored as
                // NULL.
                statement.e(9, various.itemId)
            }

            19 -> {
                val various = entity as RoomExercise
                statement.e(1, various.dataTag)
                statement.e(2, various.duration)
                statement.c(3, various.calories)
                // id is written with t here, while the other branches with a numeric id use e.
                statement.t(4, various.id)
                statement.e(5, various.type)
                statement.e(6, various.timestamp)
                statement.t(7, various.composeId)
                statement.e(8, various.round)
            }

            20 -> {
                val various = entity as RoomExerciseStatistical
                // The three positions follow date_tag, duration and calories, and none of them is
                // wrapped in nullif.
                statement.e(1, various.dataTag)
                statement.e(2, various.duration)
                statement.c(3, various.calories)
            }

            21 -> {
                val various = entity as RoomUserWeight
                // Two positions only, date_tag then weight, with weight going through c.
                statement.e(1, various.dataTag)
                statement.c(2, various.weight)
            }

            22 -> {
                val param = entity as ParrotContentStringsEntity
                // The id meets the nullif in statement 22, so an id of 0 is stored as NULL.
                statement.e(1, param.id)
                statement.t(2, param.composeId)
                statement.t(3, param.projectName)
                statement.t(4, param.language)
                statement.e(5, param.state)
                statement.e(6, param.updateUnix)
                statement.t(7, param.content)
            }

            else -> {
                // This branch runs for every tableIndex outside 0 to 22, so an out-of-range index
                // pairs the strings statement with a cast to ParrotStringsEntity. An id of 0 again
                // reaches the table as NULL.
                val param = entity as ParrotStringsEntity
                statement.e(1, param.id)
                statement.t(2, param.language)
                statement.t(3, param.key)
                statement.t(4, param.value)
                statement.e(5, param.updateUnix)
            }
        }
    }
}

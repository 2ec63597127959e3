/*
 * Merges a local and a server copy of one synced record into a single map, choosing the rules by
 * kind, and reports whether the merged result must be uploaded. For kind 0, buildResult edits the
 * server map in place field by field. For kind 1, it reconciles two counters as deltas against a
 * stored baseline. For any other kind, it builds a new map where server values win, except for
 * login days and a JSON field. For kind 1, submit stores the server counters that the next kind 1
 * merge subtracts as its baseline, so the two calls share state through UserInfoSync.
 */
package app.sync2

import achievement.Achievement
import achievement.AchievementManager
import app.callbacks2.TaskHandler
import app.myplan.MyPlanManager
import convert.asIntOrNull
import convert.asLongOrNull
import data.merge.MergeResult
import org.json.JSONObject
import records.AchievementRecords
import sync.UserInfoSync
import kotlin.math.max
import kotlin.math.min

/**
 * 同步数据合并处理器
 *
 * kind = 0: JFPlan 用户数据
 * kind = 1: JFUserInfo 统计数据
 * kind = 其他: AchievementData 私有数据
 */
class SyncDataMerger(val kind: Int) : TaskHandler {

    /**
     * Maps kind to a label using the same three-way split as buildResult and submit: 0, 1 and
     * every other value.
     */
    override fun getTitle(): String = when (kind) {
            0 -> "JFPlan"
            1 -> "JFUserInfo"
            else -> "AchievementData"
        }

    override fun buildResult(
        localData: HashMap<String, Any?>,
        serverData: HashMap<String, Any?>
    ): MergeResult {
        // Starts false in every branch that reaches the merge steps, and is raised by any step
        // whose merged value differs from what the server holds.
        var mustUpload: Boolean
        return when (kind) {
            // kind = 0: JFPlan 用户数据
            0 -> {
                // 本地无数据时直接使用服务端数据
                if (localData.isEmpty()) {
                    // The server map is returned as the result, and nothing needs uploading.
                    return MergeResult(serverData, false)
                }
                // 若无远程数据，使用本地数据; 且需要上传；服务端同步以此作为保存的数据
                if (serverData.isEmpty()) {
                    // The whole local map becomes the result and is flagged for upload.
                    return MergeResult(localData, true)
                }
                mustUpload = false
                // 依据计划执行情况决策决定是否要同步本地计划数据
                run {
                    // A missing or non-numeric index on either side counts as 0.
                    val localPlanIndex = localData["planTargetIndex"]?.asIntOrNull() ?: 0
                    val serverPlanIndex = serverData["planTargetIndex"]?.asIntOrNull() ?: 0

                    // The higher plan index wins, so server 3 against local 5 gives true and
                    // server 5 against local 3 gives false; on a tie the answer comes from
                    // MyPlanManager's current state rather than from either map.
                    fun needUpdatePlanData(): Boolean {
                        if (serverPlanIndex < localPlanIndex) return true
                        if (serverPlanIndex > localPlanIndex) return false
                        // 索引相同时，若已完成的计划数超过计划总数，则使用本地计划数据
                        val plansFinishedCount = MyPlanManager.planTargetIndex
                        val total = MyPlanManager.planCount
                        min(plansFinishedCount, total)
                        // With equal indices, a planTargetIndex of 8 against a planCount of 6
                        // returns true, while 6 against 6 returns false.
                        return plansFinishedCount > total
                    }

                    if (needUpdatePlanData()) {
                        // 用本地计划数据覆盖服务端
                        serverData["planTargetIndex"] = localData["planTargetIndex"] ?: 0
                        serverData["specialPlanFinishedInfo"] =
                            localData["specialPlanFinishedInfo"] ?: ""
                        serverData["lastSpecialPlanFinishedDate"] =
                            localData["lastSpecialPlanFinishedDate"] ?: 0L
                        serverData["nextSpecialPlanAllowedDate"] =
                            localData["nextSpecialPlanAllowedDate"] ?: 0L
                        serverData["readyWorkoutIsDone"] = localData["readyWorkoutIsDone"] ?: false
                        mustUpload = true
                    }
                }
                // 两端都完成才算完成
                serverData["isFinishedFirstRound"] = (localData["isFinishedFirstRound"] as? Boolean
                    ?: false) && (serverData["isFinishedFirstRound"] as? Boolean ?: false)

                // Entries are read as Number and converted to Int, so days from both sides land in
                // one set and duplicates collapse.
                val localStreakArray = (localData["streakDateArray"] as? List<Number>)
                    ?: emptyList()
                val serverStreakArray = (serverData["streakDateArray"] as? List<Number>)
                    ?: emptyList()
                val mergeArray = HashSet<Int>()
                localStreakArray.forEach { mergeArray.add(it.toInt()) }
                serverStreakArray.forEach { mergeArray.add(it.toInt()) }
                // 服务端缺少的日期需要上传
                mergeArray.forEach {
                    // Any merged day absent from the server list sets the upload flag; the
                    // labelled return only ends the current lambda call, so later days are still
                    // checked but can only set the same flag.
                    if (!serverStreakArray.contains(it)) {
                        mustUpload = true
                        return@forEach
                    }
                }

                // The join time keeps the earliest non-zero time and treats 0 as unset: local 700
                // and server 500 give 500, local 300 and server 500 give 300, local 0 and server
                // 500 give 500, local 300 and server 0 give 300.
                val localTime = localData["newyearActivityJoinTime"]?.asLongOrNull() ?: 0L
                var serverTime = serverData["newyearActivityJoinTime"]?.asLongOrNull() ?: 0L
                val mergedTime =
                    if (localTime >= serverTime || localTime == 0L) {
                        if (localTime > 0L && serverTime > 0L) {
                            min(localTime, serverTime).coerceAtLeast(0L)
                        } else {
                            max(localTime, serverTime).coerceAtLeast(0L)
                        }
                    } else {
                        localTime
                    }
                serverData["newyearActivityJoinTime"] = mergedTime
                // An upload is needed only when the merge moved the server's value, as in the 300
                // against 500 case.
                if (mergedTime != serverTime) {
                    mustUpload = true
                }
                // 取较长的进度字符串
                val localProgressRaw = (localData["newyearWorkoutsProgress"] as? String)
                    ?: ""
                val progressRaw = (serverData["newyearWorkoutsProgress"] as? String)
                    ?: ""
                // Length is the only measure of progress here; on equal lengths the server string
                // is kept.
                if (localProgressRaw.length > progressRaw.length) {
                    serverData["newyearWorkoutsProgress"] = localProgressRaw
                    mustUpload = true
                } else {
                    serverData["newyearWorkoutsProgress"] = progressRaw
                }

                // Uses the same earliest-non-zero rule as the new-year join time above.
                val localHeartTime = localData["heartHMActivityJoinTime"]?.asLongOrNull() ?: 0L
                val serverHeartTime = serverData["heartHMActivityJoinTime"]?.asLongOrNull() ?: 0L
                val mergedHeartTime =
                    if (localHeartTime >= serverHeartTime || localHeartTime == 0L) {
                        if (localHeartTime > 0L && serverHeartTime > 0L) {
                            min(localHeartTime, serverHeartTime).coerceAtLeast(0L)
                        } else {
                            max(localHeartTime, serverHeartTime).coerceAtLeast(0L)
                        }
                    } else {
                        localHeartTime
                    }
                serverData["heartHMActivityJoinTime"] = mergedHeartTime
                if (mergedHeartTime != serverHeartTime) {
                    mustUpload = true
                }

                @Suppress("UNCHECKED_CAST")
                val localHeartProgress = (localData["heartHMWorkoutsProgress"] as? Map<String, Any?>)
                    ?: emptyMap()
                @Suppress("UNCHECKED_CAST")
                val heartProgress = (serverData["heartHMWorkoutsProgress"] as? Map<String, Any?>)
                    ?: emptyMap()
                // Progress maps are compared by entry count only, and the larger map replaces the
                // other whole, without combining keys.
                if (localHeartProgress.size > heartProgress.size) {
                    serverData["heartHMWorkoutsProgress"] = localHeartProgress
                    mustUpload = true
                } else {
                    serverData["heartHMWorkoutsProgress"] = heartProgress
                }
                // 已参加的模板取并集
                val localJoinedList = (localData["activityTemplateJoinedNames"] as? List<Any?>)
                    ?: emptyList()
                val joinedList = (serverData["activityTemplateJoinedNames"] as? List<Any?>)
                    ?: emptyList()
                // 去重合并，保留原有顺序
                val unionJoined = joinedList.union(localJoinedList).toList()
                if (unionJoined.size != joinedList.size) {
                    mustUpload = true
                }
                serverData["activityTemplateJoinedNames"] = unionJoined

                @Suppress("UNCHECKED_CAST")
                val localTemplatesProgressMap =
                    (localData["activityTemplateWorkoutsProgress"] as? Map<String, Any?>)
                        ?: emptyMap()
                @Suppress("UNCHECKED_CAST")
                val templatesProgressMap =
                    (serverData["activityTemplateWorkoutsProgress"] as? Map<String, Any?>)
                        ?: emptyMap()
                // Starts from a copy of the server map so server-only templates survive; shared
                // keys keep the longer progress string, local-only keys are added, and either
                // change sets the upload flag.
                val unionMap = LinkedHashMap<String, Any?>(templatesProgressMap)
                localTemplatesProgressMap.forEach { (key, value) ->
                    if (unionMap.containsKey(key)) {
                        val progress = (unionMap[key] as? String) ?: ""
                        val newProgress = (value as? String) ?: ""
                        // A non-string value counts as an empty string, so it loses to any
                        // non-empty string on the other side.
                        unionMap[key] = if (newProgress.length > progress.length) {
                            mustUpload = true; newProgress
                        } else {
                            progress
                        }
                    } else {
                        unionMap[key] = value
                        mustUpload = true
                    }
                }
                serverData["activityTemplateWorkoutsProgress"] = unionMap

                // The streak set from above is written back as an ascending list, replacing the
                // server's order.
                serverData["streakDateArray"] = mergeArray.sorted()
                // The result is the mutated server map itself.
                MergeResult(serverData, mustUpload)
            }

            1 -> {
                mustUpload = false
                // Every key from either side is visited once; keys recorded in unionList are
                // skipped by the generic pass below.
                val newFields = localData.keys union serverData.keys
                var unionList = mutableSetOf<String>()
                val result = HashMap<String, Any?>()
                // 特殊处理训练次数与登录次数
                run {
                    val localCount =
                        localData["userWorkoutsHistoryCount"] as? Int ?: 0
                    val newCount =
                        serverData["userWorkoutsHistoryCount"] as? Int ?: 0
                    val lastServerCount =
                        UserInfoSync.getLastServerValue("userWorkoutsHistoryCount")?.asIntOrNull() ?: 0
                    // Counts merge as deltas from the last server value stored by submit: server
                    // 10, local 12 and baseline 8 give 10 + 12 - 8 = 14, which adds the local gain
                    // of 4 to the server total.
                    val mergeWorkoutsCount = newCount + localCount - lastServerCount
                    result["userWorkoutsHistoryCount"] = mergeWorkoutsCount
                    unionList.add("userWorkoutsHistoryCount")
                    // An upload is needed whenever the merged count differs from the server's, as
                    // with 14 against 10.
                    if (mergeWorkoutsCount != newCount) {
                        mustUpload = true
                    }
                    val newLoginTotal =
                        serverData["accountLoginAccumulateTimes"] as? Int ?: 0
                    val localLoginTotal =
                        localData["accountLoginAccumulateTimes"] as? Int ?: 0
                    val lastloginTotal =
                        UserInfoSync.getLastServerValue("accountLoginAccumulateTimes")?.asIntOrNull() ?: 0
                    // Login totals follow the same delta rule, with the same Int-only casts.
                    val mergeLoginTotal = newLoginTotal + localLoginTotal - lastloginTotal
                    result["accountLoginAccumulateTimes"] = mergeLoginTotal
                    unionList.add("accountLoginAccumulateTimes")
                    if (mergeLoginTotal != newLoginTotal) {
                        mustUpload = true
                    }
                }
                // 其他非训练、登录的数据，统一以服务器数据为准, 服务器优先
                newFields.filterNot { k -> k in unionList }.forEach { k ->
                    val localOne = localData[k]
                    val newOne = serverData[k]
                    // The server value wins unless it is null, in which case the local value fills
                    // the gap and forces an upload.
                    result[k] = newOne ?: localOne
                    // Once any earlier step has set the flag, this comparison is skipped.
                    if (!mustUpload && (result[k] != newOne)) {
                        mustUpload = true
                    }
                }
                MergeResult(result, mustUpload)
            }

            else -> {
                mustUpload = false
                val newFields = localData.keys union serverData.keys
                var unionList = mutableSetOf<String>()
                val result = HashMap<String, Any?>()
                // 一些特定字段处理 - loginDays(登录天数) 处理
                run {
                    // Both strings are comma-separated lists; server days come first so their
                    // order is kept.
                    val serverLoginDays = (serverData["loginDays"] as? String) ?: ""
                    val localLoginDays = (localData["loginDays"] as? String) ?: ""
                    val mergeLoginDayArray = serverLoginDays.split(",") + localLoginDays.split(",")
                    val filterLoginDayArray = mutableListOf<String>()
                    // Parsing drops blanks, such as the single empty piece that splitting an empty
                    // string gives, and anything non-numeric, but keeps the original text of each
                    // day.
                    for (day in mergeLoginDayArray) {
                        try {
                            day.toInt()
                            filterLoginDayArray.add(day)
                        } catch (e: Exception) {
                            // 非数字则跳过
                        }
                    }
                    // Server "3,5" and local "5,7" give "3,5,7", which differs from "3,5" and sets
                    // the upload flag.
                    val loginDays = filterLoginDayArray.distinct().joinToString(",")
                    result["loginDays"] = loginDays
                    unionList.add("loginDays")
                    if (loginDays != serverLoginDays) {
                        mustUpload = true
                    }
                }
                // workoutDownJson 处理 - 服务端的键覆盖本地
                run {
                    // A missing value defaults to an empty JSON object; text that is not valid
                    // JSON makes the JSONObject constructor throw JSONException, and nothing here
                    // catches it.
                    val localDownJson = ((localData["workoutDownJson"] as? String) ?: "{}")
                    val serverDownJson = ((serverData["workoutDownJson"] as? String) ?: "{}")
                    val mLocal = JSONObject(localDownJson)
                    val mServer = JSONObject(serverDownJson)
                    // 覆盖
                    for (key in mServer.keys()) {
                        // Server keys overwrite local ones, while local-only keys are kept.
                        mLocal.put(key, mServer.get(key))
                    }
                    result["workoutDownJson"] = mLocal.toString()
                    // The check compares serialized text, so the flag is set whenever the rebuilt
                    // string differs in text from the server's stored string.
                    if (mLocal.toString() != serverDownJson) {
                        mustUpload = true
                    }
                }
                // The key is marked after the block so the generic pass leaves workoutDownJson as
                // built above.
                unionList.add("workoutDownJson")
                // 其他字段以服务器数据为准
                newFields.filterNot { k -> k in unionList }.forEach { k ->
                    val newOne = serverData[k]
                    // The server value wins unless it is null; a local fill-in forces an upload,
                    // as for kind 1.
                    result[k] = newOne ?: localData[k]
                    if (!mustUpload && (result[k] != newOne)) {
                        mustUpload = true
                    }
                }

                MergeResult(result, mustUpload)
            }
        }
    }

    /**
     * Kind 0 records nothing after a merge.
     */
    override fun submit(serverData: HashMap<String, Any?>) {
        when (kind) {
            0 -> {} // 无需处理
            1 -> {
                // 记录服务端的训练次数与登录次数
                val serverWorkoutsCount = serverData["userWorkoutsHistoryCount"] as? Int ?: 0
                UserInfoSync.setLastServerValue(serverWorkoutsCount, "userWorkoutsHistoryCount")
                val serverLoginTotal = serverData["accountLoginAccumulateTimes"] as? Int ?: 0
                UserInfoSync.setLastServerValue(serverLoginTotal, "accountLoginAccumulateTimes")
            }
            else -> {
                // 取首个成就列表中的首个成就并发出
                @Suppress("UNCHECKED_CAST")
                val templateSaved = AchievementRecords.getPrivateMap()
                    .values.firstOrNull() as List<Achievement>?
                templateSaved?.firstOrNull()?.let {
                    // Posts the first achievement of the first list in AchievementRecords' private
                    // map, if there is one; the cast assumes the map's values are lists of
                    // Achievement.
                    AchievementManager.achievementEvents.postValue(it)
                }
            }
        }
    }
}

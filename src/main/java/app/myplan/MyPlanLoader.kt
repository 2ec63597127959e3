/*
 * Downloads and caches a plan file for each day of the current plan, one day at a time. launchSync
 * starts syncPlans on a main-thread scope. syncPlans skips days whose file already sits in their
 * Round_N cache folder, asks fetchWorkoutData or fetchPlanSimplified for the next day, writes the
 * returned JSON with saveJson and runs itself again a second later. The stored request index in
 * MyPlanManager, the syncing flag and pendingFetches are shared by these methods and gate new
 * requests. Observers learn each outcome through stateFlow as true or false.
 */
package app.myplan

import app.activities.UserFileCache
import app.callbacks.FormatUtils
import app.config.remote.ConfigLoader
import app.coroutine4.EventLiveData
import app.preferences.createBoolParam as getBoolParam
import app.preferences.createIntParam as getIntParam
import app.workout.BodyPart
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import profile.ActivityPreference
import app.profile.AlertTrigger
import profile.InjuredAreaSet
import app.profile.InjuredPart
import app.result.Result
import app.result.Success
import app.user.UserPrefs
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import plan.PlanRequestInfo
import plan.PlanSource
import plan.PlanWorkoutItem
import workout.remote.MyPlanRemoteData
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.util.TimeZone

object MyPlanLoader : PrefsHolder {
    fun planFileName(index: Int): String {
        // Indexes below 10 get an extra "0" in the prefix handed to FormatUtils.format, so
        // single-digit days are named with a leading zero.
        val prefix = if (index < 10) "MyPlanFile_0" else "MyPlanFile_"
        return FormatUtils.format(index, prefix, ".json")
    }

    fun getRoundFile(roundNumber: Int, fileName: String): File {
        // Rounds are numbered from 1; syncPlans catches this exception and counts the file as
        // missing, and saveJson turns it into false.
        if (roundNumber < 1) {
            throw IllegalArgumentException("roundNumber must be >= 1")
        }
        val roundDir = UserFileCache.cacheFile("Round_$roundNumber")
        // The round folder is created on first use, but the returned File itself is not created
        // here.
        if (!roundDir.exists()) {
            roundDir.mkdir()
        }
        return File(roundDir, fileName)
    }

    /**
     * Returns false instead of throwing on any failure, including a bad round number, so the
     * caller decides whether to advance the day.
     */
    fun saveJson(roundNumber: Int, fileName: String, json: JSONObject): Boolean {
        var writer: BufferedWriter? = null
        return try {
            val file = getRoundFile(roundNumber, fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            // Opening with append set to false replaces any earlier content of the day's file.
            writer = FileOutputStream(file.path, false).writer().buffered()
            writer.write(json.toString())
            writer.flush()
            true
        } catch (e: Exception) {
            false
        } finally {
            // Runs on both paths; writer stays null if the failure came before it was opened.
            writer?.close()
        }
    }

    /**
     * Backs the two delegated parameters below, so their values are kept in the user's
     * preferences.
     */
    override fun getPrefs(): SharedPrefs = UserFileCache.prefs
    /**
     * Set from "accumulate_sets_count" in each successful response, or 0 when it is missing, and
     * sent back as "accumulated_count" in the next simplified plan request.
     */
    var myPlanRequestAccumulatedSetCount by getIntParam("MyPlanRequestAccumulatedSetCount", 0)
    /**
     * While true, syncPlans does not skip already stored days; it is cleared once every day up to
     * the plan count is stored.
     */
    var isChangingPlan by getBoolParam("IsChangingPlan", false)

    val stateFlow = EventLiveData<Boolean>(1)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField
    val pendingFetches = HashMap<String, Any?>()
    fun launchSync() {
        scope.launch {
            syncPlans()
        }
    }
    /**
     * Set to true by the fetch methods just before their network call and reset by syncPlans after
     * handling the result, so a second syncPlans started meanwhile returns at once.
     */
    private var syncing = false

    /** syncPlans in its compiled form, as its continuation (ResumeState) re-enters it: runs it to [continuation]. */
    @JvmName("resumeSyncPlans")
    fun syncPlans(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { syncPlans() }
        // Returns the coroutine's result directly, or the suspension marker if syncPlans suspends,
        // and resumes continuation when it completes.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
    private suspend fun syncPlans() {
        if (syncing) return

        // Index is the 1-based day number; for example with count 3 and index 1, stored files for
        // days 1 and 2 move the saved index to 3 and only day 3 is fetched.
        var index = MyPlanManager.getRequestIndex()
        val count = MyPlanManager.getPlanCount()

        // skip the days whose plan file is already stored
        while (index <= count && !isChangingPlan) {
            val roundNumber = MyPlanManager.getRoundInfo(index).second
            val exists = try {
                val file = getRoundFile(roundNumber, planFileName(index))
                file.exists()
            } catch (e: Exception) {
                false
            }
            if (exists) {
                MyPlanManager.setRequestIndex(++index)
            } else {
                break
            }
        }
        // Every day is stored, so the sync ends as a success and the plan-change flag is cleared.
        if (index > count) {
            stateFlow.postValue(true)
            isChangingPlan = false
            return
        }

        // Users with the LyingDown preference get plans from the workout endpoint; everyone else
        // uses the simplified plan request.
        val (request, tag) = if (UserPrefs.getUserAboutWorkoutType() == ActivityPreference.LyingDown) {
            fetchWorkoutData(index)
        } else {
            fetchPlanSimplified(index)
        } ?: run {
            stateFlow.postValue(false)
            return
        }

        when (request) {
            is Success -> {
                val data = (request.value as MyPlanRemoteData).dataJson
                
                myPlanRequestAccumulatedSetCount = data.optInt("accumulate_sets_count")
                val roundNumber = MyPlanManager.getRoundInfo(index).second

                // The file write runs on the IO dispatcher while the rest of the method stays on
                // the main thread.
                val success = withContext(Dispatchers.IO) { saveJson(roundNumber, planFileName(index), data) }
                
                // The index moves on only after a successful write, so a failed write makes the
                // next pass fetch the same day again.
                if (success) {
                    val newIndex = index + 1
                    MyPlanManager.setRequestIndex(newIndex)
                }

                val currList = MyPlanManager.planState.value.dataList.filterNotNull()
                if (currList.isNotEmpty()) {
                    var lastTodayItem: PlanWorkoutItem? = null
                    // Only items for the fetched day are rebuilt from the new file; lastTodayItem
                    // ends as the last such item whose workout loaded, or null.
                    val newList = currList.map { item ->
                        if (item.dayNumber != index) return@map item

                        val workout = MyPlanManager.loadWorkoutItem(roundNumber, index, false)
                        if (workout == null) item else item.copy(workout = workout).also {
                            lastTodayItem = it
                        }
                    }

                    MyPlanManager.setWorkoutList(MyPlanWorkoutState(lastTodayItem, newList.toMutableList()))
                }
                // Posted even when the write failed, since the request itself succeeded.
                stateFlow.postValue(true)
            }
            else -> {
                stateFlow.postValue(false)
            }
        }

        // These cleanups run after both success and failure, so a failed day is requested again
        // after the delay.
        syncing = false
        pendingFetches.remove(tag)

        delay(1000)
        // Repeats until all days are stored or a fetch returns null.
        syncPlans()
    }

    suspend fun fetchWorkoutData(index: Int): Pair<Result<*>?, String>? {
        val requestInfo = if (MyPlanManager.getPlanSource() == PlanSource.Local) null else {
            // Plans are looked up by 0-based position, so day index 1 reads plan 0; a missing plan
            // or id ends the sync.
            val plan = MyPlanManager.getPlan(index - 1)
            val planId = plan?.id ?: return null

            val requestArgs = mapOf(
                "workout_id" to planId,
                "workout_type" to 1,
                "last_modify_time" to 1,
                "time_zone" to TimeZone.getDefault().id
            )
            PlanRequestInfo("/api/v3/workout/get_data", requestArgs)
        }
        requestInfo ?: return null
        // The tag combines the request's urlPath with the day index, giving each day its own
        // pendingFetches key.
        val tag = "${requestInfo.urlPath}_${index}"

        if (pendingFetches[tag] != null) return null

        syncing = true
        val request = withContext(Dispatchers.IO) {
            HttpCallFunction(requestInfo, tag, HttpRequestType.Normal).invoke()
        }
        return Pair(request, tag)
    }

    suspend fun fetchPlanSimplified(index: Int): Pair<Result<*>?, String>? {
        // Only the first injured area chooses the plan list; all injured areas still feed the
        // mobilities argument below.
        val injuredAreaCode = UserPrefs.getUserInjuriesAreas().firstOrNull() ?: InjuredAreaSet.None

        val dayIndex = index - 1

        val injuredArea = when(injuredAreaCode) {
            InjuredAreaSet.None -> "Main"
            InjuredAreaSet.Ankle -> "Ankle"
            InjuredAreaSet.LowerBack -> "LowerBack"
            InjuredAreaSet.Knee -> "Knee"
            InjuredAreaSet.Hip -> "Hip"
            InjuredAreaSet.Wrist -> "Wrist"
            InjuredAreaSet.Shoulder -> "Shoulder"
        }

        // An empty list is the fallback, in which case no plan is found for any day and the method
        // returns null.
        val planIds = ConfigLoader.traverseRemoteConfig(emptyList<Any>(), "App", "Data", "BasicPlan", "BasicPlanCombine2024", injuredArea)
        val plan = planIds.getOrNull(dayIndex)
        val requestInfo = if (plan == null) null else {
            val mobilities = run {
                val injuryList = UserPrefs.getUserInjuriesAreas()
                val mobilityList = injuryList.map { area ->
                    when (area) {
                        InjuredAreaSet.None -> listOf()
                        InjuredAreaSet.Ankle -> listOf(InjuredPart.Ankle)
                        // A lower-back injury adds two parts; duplicates across areas are removed
                        // by code next.
                        InjuredAreaSet.LowerBack -> listOf(InjuredPart.Spine, InjuredPart.Lumber)
                        InjuredAreaSet.Knee -> listOf(InjuredPart.Knee)
                        InjuredAreaSet.Hip -> listOf(InjuredPart.Hip)
                        InjuredAreaSet.Wrist -> listOf(InjuredPart.Wrist)
                        InjuredAreaSet.Shoulder -> listOf(InjuredPart.Shoulder)
                    }
                }
                val deduplicated = mobilityList.flatten().distinctBy { it.code }
                deduplicated.map { it.code }
            }

            val duration = run {
                val durations = listOf(
                    10, 10, 10, 10, 10, 10, 10,
                    15, 15, 15, 15, 15, 15, 15,
                    25, 25, 25, 25, 25, 25, 25,
                    30, 30, 30, 30, 30, 30, 30
                )
                // the first four time choices are fixed minutes, any other follows the day
                val dayDuration = when (UserPrefs.getUserWorkoutsEachTimeType().ordinal) {
                    // The first four time choices fix the session length; for example choice 5 on
                    // day 10 uses dayIndex 9, giving 15 minutes, sent as 900 seconds.
                    0 -> 20
                    1 -> 30
                    2 -> 45
                    3 -> 60
                    else -> {durations.getOrElse(dayIndex) {durations.last()}}
                }
                dayDuration * 60
            }

            val levels = run {
                val list = listOf(
                    1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
                    3, 3, 3
                )
                // Days 1 to 11 give level 1, days 12 to 25 level 2 and later days level 3; day 20
                // therefore sends levels [1, 2].
                val dayLevel = list.getOrElse(dayIndex) { list.last() }
                (1..dayLevel).toList()
            }

            // Running is requested only when the user allows jumping and has no injured parts
            // mapped to mobilities.
            val running = if (UserPrefs.getUserAboutWorkoutType() == ActivityPreference.NoJumping) false else mobilities.isEmpty()

            val tags = listOf("DailyPlanSet_Harbor", "DailyPlanSet_FirstBatch", "DailyPlanSet_Meadow")

            val muscleGroup = run {
                val muscleGroup = UserPrefs.getUserExerciseParts()
                val machineGroups = muscleGroup.map { type ->
                    when (type) {
                        BodyPart.Abs -> listOf(AlertTrigger.Abs, AlertTrigger.Obliques)
                        BodyPart.Butt -> listOf(AlertTrigger.Glutes)
                        BodyPart.Legs -> listOf(AlertTrigger.Hamstrings, AlertTrigger.Quadriceps, AlertTrigger.Calves, AlertTrigger.Abductors, AlertTrigger.Adductors, AlertTrigger.HipFlexors)
                        BodyPart.Back -> listOf(AlertTrigger.Back, AlertTrigger.LowerBack, AlertTrigger.Trapezius, AlertTrigger.LatissimusDorsi)
                        BodyPart.Arms -> listOf(AlertTrigger.Biceps, AlertTrigger.Triceps, AlertTrigger.Forearms)
                        BodyPart.Chest -> listOf(AlertTrigger.Chest)
                        BodyPart.Shoulder -> listOf(AlertTrigger.Shoulders)
                        // Full body selects every trigger value.
                        BodyPart.FullBody -> AlertTrigger.values().toList()
                    }
                }
                // Converting through a set removes repeated codes while keeping their first-seen
                // order.
                machineGroups.flatMap { it }.map { it.code }.toSet().toList()
            }

            val requestArgs = hashMapOf<String, Any>(
                "plan_id" to plan,
                "duration_upper" to duration,
                "accumulated_count" to myPlanRequestAccumulatedSetCount,
                "levels" to levels,
                "running" to running,
                "index" to index,
                "tags" to tags,
            )

            // Muscles and mobilities are sent only when non-empty, so an empty selection leaves
            // the key out of the request.
            if (muscleGroup.isNotEmpty()) {
                requestArgs["muscles"] = muscleGroup
            }

            if (mobilities.isNotEmpty()) {
                requestArgs["mobilities"] = mobilities
            }

            PlanRequestInfo("/api/v3/plan/get_simplize_based_on_plan", requestArgs)
        }

        requestInfo ?: return null

        val tag = "${requestInfo.urlPath}_${index}"
        // Same guard as in fetchWorkoutData: a pending entry for this day's tag skips the request.
        if (pendingFetches[tag] != null) return null

        syncing = true
        val request = withContext(Dispatchers.IO) {
            HttpCallFunction(requestInfo, tag, HttpRequestType.V3PostSign).invoke()
        }

        return Pair(request, tag)
    }
}

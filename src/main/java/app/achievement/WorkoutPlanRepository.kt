/*
 * Keeps the user's workout plan as a list of day-numbered items in plansState, built either from
 * per-day plan files or from the AI-plan cache, depending on the id it is given. initPlan picks
 * the program for the default path, records it in currentUserId and currentProgramId, rebuilds the
 * whole list, and then starts a plan sync unless the AI cache serves that program. Each finished
 * download rebuilds the list again through the observer set up in init. getPlanTimesPair decides
 * how many days a full rebuild shows, so the base cycle repeats once progress nears its end. Start
 * and finish counters are kept in prefs and sent with analytics events.
 */
package app.achievement

import ai.plan.WsAiPlanCache
import app.activities.UserFileCache
import app.boost.BoostManager
import app.config3.TagLogger
import app.database.DatabaseAccess
import app.download.MapTypeToken
import app.download.PlanFileCache
import app.download.syncProgramPlan
import app.guide4.AppLogger
import app.json.GsonTypes
import app.mainthread.MainThreadHelper
import app.muscle.MuscleGroup
import app.plan.ui.PathTracker
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createIntParam
import storage.sharedPrefs
import app.startup.BaseApplication
import app.ui2.StringResources
import app.util.ConnectivityReceiver
import app.util.Logger2
import app.util9.AppUtils
import app.workout.Workout
import workout3.WorkoutLoader
import plan.PlanWorkoutItem
import plan.WorkoutType
import com.bumptech.glide.e_2
import com.google.gson.Gson
import life.enerjoy.justfit.R
import android.content.Context
import app.workout.sync.WorkoutRepository
import repositories.Repositories
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object WorkoutPlanRepository : PrefsHolder, CoroutineScope {
    @JvmField val instance: WorkoutPlanRepository = this
    fun getInstance(): WorkoutPlanRepository = this

    /**
     * Count of plan starts: recordStart increments it and sends it as start_times, and reset
     * clears it through getPrefs().clearAll().
     */
    private var planStarTimes by createIntParam("planStartTimes", 0)
    /**
     * Count of plan completions: recordFinish increments it and sends it as complete_number.
     */
    private var planFinishTimes by createIntParam("planFinishTimes", 0)
    val plansState = MutableStateFlow<List<PlanWorkoutItem>>(emptyList())
    /**
     * Set only while initPlan's body runs, so a call made meanwhile returns at once; reset also
     * clears it.
     */
    private var planInitInProgress = false

    var currentUserId: String = ""
        private set
    var currentProgramId: String = ""
        private set

    init {
        // Each finished download (the queue carries program and workout ids, not days) rebuilds the
        // whole plan using the current program id, which is empty until initPlan has run.
        PlanFileCache.downloadQueue.observeForever {
            rebuildPlan(-1, currentProgramId)
        }

        // If reading network info throws, it is treated as no network. In that case a
        // ConnectivityReceiver is registered with initPlan as its callback, so the plan can be
        // initialised later.
        val mgr = MainThreadHelper.getMainContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = try {
            mgr.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
        if (networkInfo == null || !networkInfo.isAvailable) {
            val context = BaseApplication.instance
            context.registerReceiver(ConnectivityReceiver(context) { initPlan() }, IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) })
        }
    }


    /**
     * Fills cover image fields in three cases. A workout that already has an entranceUrl is
     * returned unchanged. For an AI-plan id, a non-empty backgroundUrl is mirrored into both
     * entrance fields. Otherwise three URLs are built from the workout id and the muscle group of
     * the default path's route, for example id "abc" with group X gives abc_background_X.jpg,
     * abc_list_X.jpg and abc_card_X.jpg.
     */
    private fun withCoverImages(m: Workout, userId: String): Workout =
            if (m.entranceUrl.isNotEmpty()) {
                m
            } else if (WsAiPlanCache.isPlanCacheKey(userId)) {
                if (m.backgroundUrl.isNotEmpty()) m.copy(backgroundUrl = m.backgroundUrl, specialEntranceUrl = m.backgroundUrl, specialCardEntranceUrl = m.backgroundUrl)
                else m
            } else {
                val assetId = m.id
                val defaultPath = BoostManager.selectDefaultPath()
                val covers = if (defaultPath == null) {
                    // With no default path or no route for it, the no-argument covers object
                    // supplies the three field values.
                    ContinuationForPostBody()
                } else {
                    val route = BoostManager.findRouteByPath(defaultPath.path)
                    if (route == null) {
                        ContinuationForPostBody()
                    } else {
                        val muscleGroup =
                                MuscleGroup.classifyMuscleGroups(route.contentConfig.workoutConfig.getMuscle.muscles).name
                        ContinuationForPostBody(
                                "https://resource.coverhost.example/health/app-i/resource/plan/cover/list/${assetId}_background_${muscleGroup}.jpg",
                                "https://resource.coverhost.example/health/app-i/resource/plan/cover/list/${assetId}_list_${muscleGroup}.jpg",
                                "https://resource.coverhost.example/health/app-i/resource/plan/cover/list/${assetId}_card_${muscleGroup}.jpg")
                    }
                }
                m.copy(backgroundUrl = covers.backgroundUrl, specialEntranceUrl = covers.listUrl, specialCardEntranceUrl = covers.cardUrl)
            }

    /**
     * Reads Jsons/Workout/<id>.json from the app assets and passes the parsed map to e_2.t,
     * returning its result. A missing asset yields null silently; any other read or parse error is
     * logged when TagLogger is enabled and also yields null.
     */
    fun loadWorkoutFromAssets(workoutId: String): Workout? {
        val m: Map<String, Any?>? = try {
            BufferedReader(InputStreamReader(MainThreadHelper.getMainContext().assets.open("Jsons/Workout/$workoutId.json"), Charsets.UTF_8)).use { reader ->
                AppUtils.createGson().fromJson(reader, ContinuationForPostRaw().type)
            }
        } catch (_: FileNotFoundException) {
            null
        } catch (e: Exception) {
            if (TagLogger.enabled) Logger2.error("loadWorkoutFromAssets=>$workoutId")
            null
        }
        return m?.let { e_2.t(it) }
    }

    /**
     * Gets the workout for one plan day. For an AI-plan id, day n is entry n-1 of the cached
     * program's workouts; that entry's id is looked up first in WorkoutLoader (kind 1), then as
     * <id>.json in its UserFileCache directory. For any other id, the per-day plan file named by
     * planFileName(dayNumber) under that id is parsed, and an unreadable file or an empty map
     * gives null.
     */
    private fun loadWorkout(dayNumber: Int, userId: String): Workout? {
        if (WsAiPlanCache.isPlanCacheKey(userId)) {
            val defaultPath = BoostManager.selectDefaultPath() ?: return null
            val state = WsAiPlanCache.loadState()
            // A non-empty string in fallbackMap for this path overrides the path's own programId,
            // the same way initPlan chooses it.
            val activeId = (state.fallbackMap[defaultPath.path] as? String)?.takeIf { it.isNotEmpty() }
                    ?: defaultPath.programId
            val aiDay = WsAiPlanCache.loadProgram(defaultPath.path, activeId)
                    ?.workouts?.getOrNull(dayNumber - 1) ?: return null
            val wsId = aiDay.id
            if (wsId.isEmpty()) return null
            WorkoutLoader.findWorkout(1, wsId)?.let { return it }
            val cacheDir = UserFileCache.cacheFile(wsId)
            val file = File(cacheDir, "$wsId.json")
            return if (file.exists()) {
                try {
                    val json = file.readText()
                    val map: Map<String, Any> = AppUtils.createGson().fromJson(json, GsonTypes.mapType(String::class.java, Any::class.java).type)
                    e_2.t(map)
                } catch (_: Exception) { null }
            } else null
        }
        val map: Map<String, Any?>? = try {
            val file = PlanFileCache.planFile(userId, PlanFileCache.planFileName(dayNumber))
            if (TagLogger.enabled) Logger2.debug("loadWorkout=>${file.name}|exists=${file.exists()}")
            BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8)).use { reader ->
                Gson().fromJson<Map<String, Any?>>(reader, MapTypeToken().type)
            }
        } catch (_: Exception) {
            if (TagLogger.enabled) Logger2.error("loadWorkout=>$dayNumber/$userId")
            null
        }
        if (map != null && map.isNotEmpty()) {
            e_2.t(map)?.let { return it }
        }
        return null
    }

    /**
     * A positive dayNumber patches that single day into the current list. Any other value rebuilds
     * every day from scratch. initPlan and the download observer pass the program id here as
     * userId.
     */
    fun rebuildPlan(dayNumber: Int, userId: String) {
        if (TagLogger.enabled) Logger2.debug("rebuildPlan=>$dayNumber|$userId")

        this.plansState.apply {

            if (dayNumber > 0) {
                // If the day cannot be loaded, return@apply leaves plansState untouched.
                val workout = loadWorkout(dayNumber, userId) ?: return@apply
                val list = mutableListOf<PlanWorkoutItem>()
                list.addAll(value)
                var workout2 = withCoverImages(workout, userId)
                if (workout2.name.isEmpty()) workout2 = workout2.copy(name = StringResources.getString(R.string.nth_wkt, dayNumber))
                // An existing item for the same day is replaced, keeping its other fields.
                // Otherwise the day is appended at the end, so the list is not kept sorted by day.
                list.find { it.dayNumber == dayNumber }
                        ?.also { list[list.indexOf(it)] = it.copy(workout = workout2) }
                        ?: run {
                            list.add(PlanWorkoutItem(type = WorkoutType.training, workout = workout2, dayNumber = dayNumber))
                        }
                this.value = list

            } else {
                val s = mutableListOf<PlanWorkoutItem>()
                // The first value is the length of the base cycle and the second is how many days
                // to show. With (28, 56), i = 30 gives day 31 and n = 30 % 28 + 1 = 3, so day 31
                // shows the workout of day 3.
                val (startDay, finishDay) = getPlanTimesPair()
                for (i in 0 until finishDay) {
                    val currentDay = i + 1
                    val n = i % startDay + 1
                    val workout = WorkoutPlanRepository.loadWorkout(n, userId)
                    // A day whose file cannot be loaded is left out of the list, except day one,
                    // which uses the fallback below.
                    if (workout != null) {
                        s.add(PlanWorkoutItem(
                                type = WorkoutType.training,
                                dayNumber = currentDay,
                                workout = withCoverImages(workout, userId).run {
                                    if (name.isEmpty()) copy(name = StringResources.getString(R.string.nth_wkt, currentDay)) else this
                                }))
                    } else if (i == 0) {
                        // No per-day file yet: show the program's first workout as day one
                        val brideLix = findWorkout(userId)?.workouts?.firstOrNull()
                        // The fallback item skips withCoverImages and the default day name.
                        if (brideLix != null) {
                            s.add(PlanWorkoutItem(type = WorkoutType.training, workout = brideLix, dayNumber = currentDay))
                        }
                    }
                }

                // The list is published once, after the loop, so observers get one update per full
                // rebuild.
                this.value = s
            }

        }
    }


    /**
     * Both counters live in the prefs file named WSMyPlan.
     */
    override fun getPrefs(): SharedPrefs = sharedPrefs("WSMyPlan")

    /**
     * Each read builds a new context with its own SupervisorJob on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * The workout list's back-to-list request under the name the list observes it (WorkoutListFragment, with
     * WorkoutListClickHandler kind 4, which pops back on true and posts false to WorkoutNavigationEvents.backToListRequest).
     */
    val pendingWorkouts get() = navigation.WorkoutNavigationEvents.backToListRequest

    /**
     * Makes [pathId] the current path: the saved selected path (BoostManager.selectedPath, as the plan tab's selectPath
     * stores it), which selectDefaultPath answers first. [onDone] runs afterwards when given (FourMinAlertManager passes null).
     */
    fun setCurrentPath(pathId: String, onDone: (() -> Unit)?) {
        BoostManager.selectedPath = pathId
        onDone?.invoke()
    }

    /**
     * Gives the finishDays stored for the default path's plan, or 0 when there is no default path
     * or no stored plan.
     */
    fun getCompletedCount(): Int {
        val defaultPath = BoostManager.selectDefaultPath() ?: return 0
        val plan = DatabaseAccess.findPlan(defaultPath.path) ?: return 0
        return plan.finishDays
    }



    /**
     * Gives "ws:<path>" only when the workout of the given day has this workoutId. A day missing
     * from the list is mapped onto the base cycle: with 28 days in the plan, day 31 checks day 3.
     * Days below 1, a missing path, or an empty cycle give null.
     */
    fun getWsProgramKey(dayNum: Int, workoutId: String): String? {
        if (dayNum < 1) return null
        val defaultPath = BoostManager.selectDefaultPath() ?: return null
        val pathId = defaultPath.path ?: return null
        val plans = plansState.value
        val (daysInPlan, _) = getPlanTimesPair()
        var item = plans.find { it.dayNumber == dayNum }
        if (item == null) {
            if (daysInPlan <= 0) return null
            val specDay = ((dayNum - 1) % daysInPlan) + 1
            item = plans.find { it.dayNumber == specDay }
        }
        return if (item?.workout?.id == workoutId) "ws:$pathId" else null
    }

    /**
     * Checks every loaded day, whatever its day number.
     */
    fun isWorkoutInPlan(workoutId: String): Boolean =
        plansState.value.any { it.workout.id == workoutId }

    /** Clears the plan: its counters, the loaded days and the program it was built for. */
    fun reset() {
        getPrefs().clearAll()
        plansState.value = emptyList()
        currentUserId = ""
        currentProgramId = ""
        // Clearing the flag keeps a later initPlan from being blocked.
        planInitInProgress = false
    }

    /**
     * Sets the stored finishDays of the default path's plan to 0. plansState is left as it is; the
     * new count takes effect on the next full rebuild through getPlanTimesPair.
     */
    fun resetPlanProgress() {
        val defaultPath = BoostManager.selectDefaultPath()
        if (defaultPath != null) {
            val plan = DatabaseAccess.findPlan(defaultPath.path)
            if (plan != null) {
                DatabaseAccess.savePlan(plan.copy(finishDays = 0), true)
            }
        }
    }

    /**
     * totalDays comes from the route's first welcome entry planDays, or 28 when it is missing or
     * not a number; with no default path the result is (28, 28). Below 75% progress both values
     * are totalDays. From 75% on, the shown days grow by whole cycles: with 28 days, finishDays 21
     * gives ratio 0.75, and (0.75 + 0.25).toInt() + 1 = 2 gives 56; finishDays 49 gives ratio
     * 1.75, then 2 + 1 = 3, giving 84.
     */
    fun getPlanTimesPair(): Pair<Int, Int> {
        val defaultPath = BoostManager.selectDefaultPath() ?: return Pair(28, 28)
        val plan = DatabaseAccess.findPlan(defaultPath.path)
        val finishDays = plan?.finishDays ?: 0
        val route = BoostManager.findRouteByPath(defaultPath.path)
        val totalDays = route
            ?.onboardingControl
            ?.welcome
            ?.firstOrNull()
            ?.planDays
            ?.toIntOrNull() ?: 28
        val progressRatio = finishDays.toFloat() / totalDays.toFloat()
        return if (progressRatio < 0.75f) {
            Pair(totalDays, totalDays)
        } else {
            val multiplier = (progressRatio + 0.25f).toInt() + 1
            Pair(totalDays, totalDays * multiplier)
        }
    }

    /**
     * The workout of [workoutId] as the workout-ready page looks it up: [findWorkout], else the one that a page loaded
     * under its own template (as sync.SyncViewModel finds it). The page's context is not needed.
     */
    fun getWorkout(context: Context, workoutId: String): Workout? = findWorkout(workoutId)
        ?: (Repositories.templateRepository.value as WorkoutRepository).typedWorkoutCache.values
            .firstOrNull { it.data?.workout?.id == workoutId }?.data?.workout

    /**
     * An AI-plan id has the _ws_ai_plan suffix removed and is loaded from the AI cache for the
     * default path. Any other id is looked up in WorkoutLoader (kind 4), then in the bundled
     * assets.
     */
    fun findWorkout(programId: String): Workout? {
        if (WsAiPlanCache.isPlanCacheKey(programId)) {
            val defaultPath = BoostManager.selectDefaultPath() ?: return null
            val cacheKey = programId.removeSuffix("_ws_ai_plan")
            return WsAiPlanCache.loadProgram(defaultPath.path, cacheKey)
        }
        return WorkoutLoader.findWorkout(4, programId)
            ?: loadWorkoutFromAssets(programId)
    }


    /**
     * Does nothing when there is no default path. The program id starts as the fallbackMap
     * override or the path's programId. It becomes the AI cache key when the cache holds that
     * program; otherwise PathTracker maps it for the path.
     */
    fun initPlan() {
        if (planInitInProgress) return
        if (TagLogger.enabled) Logger2.debug("initPlan")
        val defaultPath = BoostManager.selectDefaultPath() ?: return
        planInitInProgress = true

        val state = WsAiPlanCache.loadState()
        var programId: String = (state.fallbackMap[defaultPath.path] as? String)?.takeIf { it.isNotEmpty() } ?: defaultPath.programId
        if (WsAiPlanCache.isProgramCached(defaultPath.path) && WsAiPlanCache.loadProgram(defaultPath.path, programId) != null) {
            programId = WsAiPlanCache.cacheKeyFor(programId)
        } else {
            programId = PathTracker.getProgramIdForPath(defaultPath.path, programId)
        }
        currentUserId = defaultPath.path
        currentProgramId = programId
        // The list is rebuilt at once from whatever files exist. The sync below may trigger
        // further rebuilds through the download observer.
        rebuildPlan(-1, programId)

        val plan = DatabaseAccess.findPlan(defaultPath.path)
        val finishDays = plan?.finishDays ?: 0

        // A sync runs unless the path is cached and the chosen id is an AI-plan key.
        // activeProgramId keeps the same program from being synced twice in a row.
        if (!WsAiPlanCache.isProgramCached(defaultPath.path) || !WsAiPlanCache.isPlanCacheKey(programId)) {
            if (PlanFileCache.activeProgramId != programId) {
                PlanFileCache.activeProgramId = programId
                // The sync is launched in PlanFileCache's scope with the plan's current
                // finishDays.
                PlanFileCache.scope.launch { syncProgramPlan(finishDays, programId = programId) }
            } else {
                if (TagLogger.enabled) Logger2.debug("initPlan=>DedupScope:active program=$programId")
            }
        } else {
            if (TagLogger.enabled) Logger2.debug("initPlan=>AiPlanCache:file-based mode, no ProgramPlanSync")
        }

        planInitInProgress = false
    }

    /**
     * The incremented count is saved and sent with the event, so each event carries the running
     * total.
     */
    fun recordFinish(pathId: String) {
        planFinishTimes++
        AppLogger.logEvent("ws_app_complete_myplan", mapOf("path_id" to pathId as Any, "complete_number" to planFinishTimes as Any))
    }

    fun recordStart(pathId: String, clickedPage: String? = null) {
        planStarTimes++
        val params = mutableMapOf<String, Any>("path_id" to pathId, "start_times" to planStarTimes)
        // start_clicked_page is added only when a page is given and it is non-empty.
        if (!clickedPage.isNullOrEmpty()) params["start_clicked_page"] = clickedPage
        AppLogger.logEvent("ws_app_start_myplan", params)
    }

    /**
     * Counts a start only when there is a default path and the workout is one of the loaded plan
     * days; otherwise nothing is recorded.
     */
    fun reportWorkoutStart(workoutId: String, clickedPage: String? = null) {
        val defaultPath = BoostManager.selectDefaultPath() ?: return
        val pathId = defaultPath.path
        if (plansState.value.none { it.workout.id == workoutId }) return
        recordStart(pathId, clickedPage)
    }


}

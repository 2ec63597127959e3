package app.myplan

import app.activities.UserFileCache
import app.billing2.UserDataStore
import app.config.remote.ConfigLoader
import app.muscle.MuscleGroup
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.user.UserPrefs
import app.util4.UserInfoKey
import app.workout.Workout
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import plan.PlanSource
import plan.PlanWorkout
import plan.PlanWorkoutItem
import plan.WorkoutType
import app.schedule.PlanLevel
import profile.InjuredAreaSet

/**
 * The free My Plan: its days (the items of [planState]), the selected and target day
 * ([stateFlow]), the next day whose file [MyPlanLoader] fetches, the day the user is at
 * ("planTargetIndex" in UserDataStore, which the workout review advances) and the round that each
 * day belongs to (MyPlanRoundPrefs).
 */
object MyPlanManager : PrefsHolder, CoroutineScope {
    /** The plan's background tasks (MyPlanManager2 launches them here). */
    override val coroutineContext = SupervisorJob() + Dispatchers.IO

    override fun getPrefs(): SharedPrefs = UserFileCache.prefs

    val stateFlow = MutableStateFlow(PlanWorkout(1, null, 1, null, false))
    val planState = MutableStateFlow(MyPlanWorkoutState(null, mutableListOf()))

    /**
     * Plan days visited ahead of the plan, by day number (MyPlanStartFuturePlanFragment offers the lowest): the detail
     * page of a day past the target day records it (SuspendActionLambda kind 6); a plan started over drops them.
     */
    val visitedPlanState = MutableStateFlow(VisitedPlanState(mutableMapOf()))

    /** Set once a fetch of the plan has been started; cleared to fetch again. */
    @JvmField
    var initialized = false

    var planStage: Int
        get() = prefs.getInt("MyPlanStage", 1)
        set(value) = prefs.putInt(value, "MyPlanStage")

    /** One-based day number of the next day file to fetch. */
    fun getRequestIndex(): Int = prefs.getInt("MyPlanRequestIndex", 1)

    fun setRequestIndex(index: Int) = prefs.putInt(index, "MyPlanRequestIndex")

    /** Number of days in the plan: the days of its first round's info or of the area's plan list, at least the days listed. */
@get:JvmName("planCount")
    val planCount: Int
        get() = maxOf(roundInfoMap().length(), dayPlanIds().size, planState.value.dataList.maxOfOrNull { it?.dayNumber ?: 0 } ?: 0)

    /** The plan of each day for the user's area (remote config's BasicPlan list, as MyPlanLoader requests each day's file). */
    fun dayPlanIds(): List<Any?> =
        ConfigLoader.traverseRemoteConfig(emptyList<Any>(), "App", "Data", "BasicPlan", "BasicPlanCombine2024", getAreaType().code)

    fun getPlanCount(): Int = planCount

    val roundInfo: Int
        get() = MyPlanRoundPrefs.myPlanRoundNumber

    /**
     * Area and round of a day, from MyPlanRoundPrefs' "MyPlanRoundInfo" ({"<day>": {"Round", "Area"}});
     * a day with no entry is in the current round, area "Main".
     */
    fun getRoundInfo(index: Int): Pair<String, Int> {
        val entry = roundInfoMap().optJSONObject(index.toString())
        return Pair(entry?.optString("Area", "Main") ?: "Main", entry?.optInt("Round", roundInfo) ?: roundInfo)
    }

    private fun roundInfoMap(): JSONObject =
        try { JSONObject(MyPlanRoundPrefs.prefs.getString("MyPlanRoundInfo", "{}")) } catch (e: Exception) { JSONObject() }

    /** The plan's area: the user's first injured area (its code names the plan list, "Main" for none). */
    fun getAreaType(): InjuredAreaSet = UserPrefs.getUserInjuriesAreas().firstOrNull() ?: InjuredAreaSet.None

    /**
     * The plan's training area group, from the body parts the user chose to train: only abs is
     * abs (also when none were chosen), only butt and legs lower, only back, arms, chest and
     * shoulder upper, anything else full.
     */
    fun getPlanLevel(): PlanLevel = MuscleGroup.classifyMuscleGroups(UserPrefs.getUserExerciseParts().map { it.value })

    /** The workout of a day, read from the day file that MyPlanLoader saved; null when missing or unreadable. */
    fun loadWorkoutItem(roundNumber: Int, index: Int, fromAssets: Boolean): Workout? = try {
        val file = MyPlanLoader.getRoundFile(roundNumber, MyPlanLoader.planFileName(index))
        if (!file.exists()) null else Gson().fromJson(file.readText(), Workout::class.java)
    } catch (e: Exception) {
        null
    }

    /** Where the plan's days come from; the days are fetched from the server unless set to Local. */
    @Volatile
    @get:JvmName("planSource")
    var planSource: PlanSource = PlanSource.Remote

    fun getPlanSource(): PlanSource = planSource

    /** The workout of the plan's item at a zero-based position of the list; null past its end. */
    fun getPlan(index: Int): Workout? = planState.value.dataList.getOrNull(index)?.workout

    fun setWorkoutList(state: MyPlanWorkoutState) {
        planState.value = state
    }

    /** The day the user is to do next (1 for a new plan). */
@get:JvmName("planTargetIndex")
    val planTargetIndex: Int
        get() = (UserDataStore.getValue(UserInfoKey("planTargetIndex", 5), 1, Int::class.javaPrimitiveType!!) as Int?) ?: 1

    fun getPlanTargetIndex(): Int = planTargetIndex

    /** Identity of a plan day's workout, which the workout screens hand back to the review. */
    fun buildPlanTag(dayNumber: Int, workoutId: String): String = "MyPlan_${dayNumber}_$workoutId"

    fun getWorkoutIdentifier(dayNumber: Int): String? =
        planState.value.dataList.firstOrNull { it?.dayNumber == dayNumber }?.workout?.id

    fun findWorkoutById(id: String): PlanWorkoutItem? = planState.value.dataList.firstOrNull { it?.workout?.id == id }

    fun containsWorkout(workoutId: String): Boolean = findWorkoutById(workoutId) != null

    fun isSpecialWorkout(workoutId: String): Boolean = containsWorkout(workoutId)

    /** Stores the finished days by date ("specialPlanFinishedInfo", as JSON). */
    fun logFinishedInfo(info: Map<*, *>) {
        UserDataStore.putValue(UserInfoKey("specialPlanFinishedInfo", 5), JSONObject(info).toString())
    }

    /** Starts the plan's days over: fetching restarts at day 1 and the days are built anew. */
    fun refreshPlans() {
        setRequestIndex(1)
        planState.value = MyPlanWorkoutState(null, mutableListOf())
        visitedPlanState.value.dataList.clear()
        reload()
        initialized = false
    }

    /**
     * Builds the plan's days (the free plan that TaskCoroutine kind 6 makes): a training day for each day of the plan,
     * its workout read from the day file that MyPlanLoader stored, an empty one until that file is fetched.
     */
    fun reload() {
        val days = (1..planCount).map { day ->
            val workout = loadWorkoutItem(getRoundInfo(day).second, day, false) ?: Workout()
            PlanWorkoutItem(type = WorkoutType.training, workout = workout, dayNumber = day)
        }
        planState.value = MyPlanWorkoutState(null, days.toMutableList<PlanWorkoutItem?>())
    }

    /** The plan's days changed: MyPlanLoader fetches the day files that are still missing. */
    fun notifyChanged() = MyPlanLoader.launchSync()
}

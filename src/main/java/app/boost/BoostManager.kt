/*
 * Keeps the program, the boost list and the onboarding configs in preference-backed fields,
 * mirrors them into state flows, and works out which path and workout the user sees now. Data
 * comes in through saveProgramResponse and saveBoostResponse, which write the persisted fields
 * first and then push fresh values into the flows; the flows are seeded from those same fields
 * when the object initializes. selectDefaultPath picks the active path from the cached program and
 * may rewrite selectedPath as a side effect, and the content resolvers build on it by trying the
 * AI plan cache, then the repository, then the network. reset wipes preferences, database tables,
 * reminders and in-memory state in one call.
 */
package app.boost

import app.main.ui.PremiumState
import app.config2.AccountS2sConfigManager
import app.achievement.WorkoutPlanRepository
import app.achievement.WsUserInfoStore
import ai.plan.WsAiPlanCache
import app.billing4.BillingFacade
import app.coroutine.context.DelayUtils
import app.dispatch5.DispatchingSuspendLambda
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import dialogs.showBy
import app.coroutine4.EventLiveData
import app.bridelix.animation.BrideLixAttrs
import app.bridelix.animation.FourMinAlertManager
import app.preferences.SharedPrefs
import com.google.gson.JsonParser
import json.GsonUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding
import life.enerjoy.justfit.lanvafen.appserver.body.BoostSceneType
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import life.enerjoy.justfit.lanvafen.appserver.body.OnboardingConfigResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import workout3.WorkoutLoader
import app.config3.TagLogger
import app.util.Logger2
import app.mainthread.MainThreadHelper
import app.model.AccountInfoData
import app.model.PathInfoData
import app.plan.ui.PlanExpireDialog
import app.preferences.createBoolParam
import preferences.jsonPref
import app.preferences.createStringParam
import app.preferences.PrefsHolder
import app.boost.recipe.RecipeSet
import app.result.Success
import route.RouteDB
import app.schedule.PlanScheduleReminder
import app.schedule.ReminderDays
import java.time.LocalTime
import app.workout3.WorkoutSettings
import app.user.UserPrefs
import app.workout.Workout

/**
 * Boost / 计划数据的统一入口：缓存 Program、Boost 列表与 Onboarding 配置，并解析当前计划内容。
 */
object BoostManager : PrefsHolder, CoroutineScope {

    /**
     * Memoized result of loadMiniGameBoost, cleared only by reset, so the asset is parsed at most
     * once between resets.
     */
    private var cachedMiniGame: BoostTraining? = null

    /**
     * reset empties this store with clearAll.
     */
    override fun getPrefs() = SharedPrefs.named("Lanvafen")

    /**
     * Holds the program as last saved, with pathList already narrowed by saveProgramResponse to
     * valid paths whenever at least one is valid.
     */
    private var programCacheData: ProgramResponseBody? by jsonPref(
        "programCacheData", object : TypeToken<ProgramResponseBody>() {}.type
    )
    /**
     * Unlike programCacheData, this keeps the full path list from the server, invalid paths
     * included; only saveProgramResponse, reset and the localPaths setter write it.
     */
    var allPaths: List<PathInfoData>? by jsonPref(
        "allPaths", object : TypeToken<List<PathInfoData>>() {}.type
    )
        private set

    var boostShowOnboarding by createBoolParam("boostShowOnboarding", true)
    /**
     * Holds the onboarding from the last saveBoostResponse as JSON, or an empty string when none
     * came; parseOnboardingConfig reads it back at startup.
     */
    var boostOnboardingConfig by createStringParam("boostOnboardingConfig", "")

    /**
     * 全部 Boost 列表（训练 + Recipe，去重）的 JSON 缓存。MiniGameBoost 排在首位。
     */
    var boostList by createStringParam("boostList", "")

    /**
     * Object properties initialize top to bottom, so this must stay below boostList: its
     * initializer calls loadBoostList, which reads that delegate. A cold start therefore shows the
     * last saved boosts with the mini game prepended, and later saveBoostResponse and reset
     * replace the value.
     */
    val boostListFlow: MutableStateFlow<List<BoostInfo>> =
        MutableStateFlow(prependMiniGame(loadBoostList()))

    /** Observe the boost list (Training + Recipe, deduped). MiniGame always first. */
    val observeBoostList: StateFlow<List<BoostInfo>> = boostListFlow.asStateFlow()

    /**
     * Seeded from boostOnboardingConfig, which is declared above for the same initialization-order
     * reason; saveBoostResponse sets it directly from the response object and reset sets it to
     * null.
     */
    private val onboardingConfigFlow: MutableStateFlow<BoostOnboarding?> =
        MutableStateFlow(parseOnboardingConfig())

    /** Observe the boost onboarding config; null means none configured for user. */
    val observeOnboardingConfig: StateFlow<BoostOnboarding?>
        = onboardingConfigFlow.asStateFlow()

    /** Each path's onboarding config (path -> config), as the prefetch after a login fills it; kept as "onboardingConfig". */
    private var onboardingConfigJson by createStringParam("onboardingConfig", "")

    /**
     * Seeded from onboardingConfigJson just above; reset swaps in a fresh empty map, and readers
     * go through value, so they see the map as of their read.
     */
    val onboardingConfigs: MutableStateFlow<MutableMap<String, OnboardingConfigResponseBody>> =
        MutableStateFlow(parseOnboardingConfigs())

    /** The selected path's onboarding config: its recommended activity is the one prepared for the Workout tab. */
    val onboardingConfigState: StateFlow<OnboardingConfigResponseBody?>
        get() = MutableStateFlow(selectDefaultPath()?.let { onboardingConfigs.value[it.path] })

    /** Blank or malformed JSON yields an empty map. */
    private fun parseOnboardingConfigs(): MutableMap<String, OnboardingConfigResponseBody> = try {
        // Gson returns null for empty input or a JSON null literal, which the elvis turns into an
        // empty map; the catch covers malformed text.
        GsonUtils.createGson().fromJson<HashMap<String, OnboardingConfigResponseBody>>(
            onboardingConfigJson, object : TypeToken<HashMap<String, OnboardingConfigResponseBody>>() {}.type
        ) ?: HashMap()
    } catch (e: Exception) {
        HashMap()
    }

    /**
     * Observers of observeOnboardingConfig get null from this when the stored JSON is blank or
     * unparseable.
     */
    private fun parseOnboardingConfig(): BoostOnboarding? {
        val json = boostOnboardingConfig
        if (json.isBlank()) return null
        return try {
            val parsed = GsonUtils.createGson()
                .fromJson<BoostOnboarding>(json, object : TypeToken<BoostOnboarding>() {}.type)
            parsed
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Coroutines launched from this object run on the IO dispatcher; the context carries no Job,
     * so nothing here cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * saveBoostResponse fills this from the bundled Recipes.json asset and reset empties it;
     * before the first saveBoostResponse in a process it is empty, so findRouteByPath returns
     * null.
     */
    private var pathMap = mapOf<String, PathConfig>()

    /** 计划数据变更信号，保存 Program 或重置后发出，UI 可直接 observe */
    val refreshSignal = EventLiveData<Any?>(1)

    /** 按 path key 索引的配置 */
    val pathLookup: Map<String, PathConfig> get() = pathMap

    /**
     * pathLookup reads pathMap on every access. Later assignments to pathMap in
     * saveBoostResponse or reset reach this lookup.
     */
    fun findRouteByPath(path: String): PathConfig? = pathLookup[path]

    // ============= 业务 API =============

    fun getProgramResponse(): ProgramResponseBody? = programCacheData
    /**
     * True even when no path is valid, because saveProgramResponse keeps the unfiltered list in
     * that case.
     */
    fun hasProgramPaths(): Boolean = programCacheData?.pathList?.isNotEmpty() == true

    /**
     * This tests isValid rather than mere presence: a response with two expired paths gives
     * hasProgramPaths true but hasActivePath false.
     */
    fun hasActivePath(): Boolean =
        getProgramResponse()?.pathList?.any { it.isValid } == true

    /** Whether the user holds a premium (paid) program: a valid path in the program the server answered (PremiumState's vipLiveData follows it). */
    fun isPremium(): Boolean = hasActivePath()

    /** 当前选中的计划（持久化到 SharedPreferences） */
    var selectedPath by createStringParam("selectedPath", "")

    /**
     * Preference order: the stored selectedPath if it is valid; then the first valid
     * non-onboarding path; then the stored path even if invalid; then the first non-onboarding
     * path; then the last path. Each fallback except the invalid stored path rewrites
     * selectedPath. Example: paths A (invalid), B (valid, onboarding), C (valid) with selectedPath
     * A returns C and stores C.
     */
    fun selectDefaultPath(): PathInfoData? {
        val pathList = getProgramResponse()?.pathList
        if (pathList.isNullOrEmpty()) return null
        val pathWasSelected = pathList.find { it.path == selectedPath }
        if (pathWasSelected?.isValid == true) return pathWasSelected
        if (pathWasSelected != null && !pathWasSelected.isValid) {
            val alternative = pathList.find { it.isValid && !it.onBoarding }
            if (alternative != null) { selectedPath = alternative.path; return alternative }
        }
        // Reached only with a stored but invalid path and no valid non-onboarding alternative; it
        // is returned without touching selectedPath.
        pathWasSelected?.let { return it }
        // From here on the stored key matched no path at all.
        val firstValid = pathList.find { it.isValid && !it.onBoarding }
        if (firstValid != null) { selectedPath = firstValid.path; return firstValid }
        val anyNonOnboarding = pathList.find { !it.onBoarding }
        if (anyNonOnboarding != null) { selectedPath = anyNonOnboarding.path; return anyNonOnboarding }
        // Every path is an onboarding one here, so the last one wins; the emptiness guard above
        // keeps last() from throwing.
        val last = pathList.last()
        selectedPath = last.path; return last
    }

    /**
     * A null result reports false and changes nothing. Otherwise allPaths gets every path and the
     * cache gets only the valid ones, or all of them when none is valid: [A valid, B invalid]
     * caches [A], while [A invalid, B invalid] caches both. notify=false skips refreshSignal but
     * still posts the premium state.
     */
    fun saveProgramResponse(notify: Boolean = true, result: ProgramResponseBody?, onFinished: (Boolean) -> Unit = {}) {
        if (result == null) { onFinished(false); return }
        allPaths = result.pathList
        val validPaths = result.pathList.filter { it.isValid }
        val resultWithValid = if (validPaths.isNotEmpty()) result.copy(pathList = validPaths) else result
        programCacheData = resultWithValid
        // The premium state (PremiumState.vipLiveData, seeded from isPremium) follows the saved program.
        PremiumState.vipLiveData.postValue(isPremium())
        if (notify) { refreshSignal.postValue(Unit) }
        onFinished(true)
    }

    /**
     * Keeps trainings that are free and recipe sets that are available, and only while they have
     * valid seconds or have run out while paused. Each survivor is copied with a Normal scene
     * type, so a MiniGame scene type never survives this step. Other BoostInfo kinds are dropped.
     */
    fun dedupeBoosts(boosts: List<BoostInfo>): ArrayList<BoostInfo> {
        val normalized = boosts.mapNotNull { boost ->
            when (boost) {
                is BoostTraining -> {
                    // Example: validSeconds 0 with isPaused true keeps a free training even if
                    // hasValidSeconds is false; the same entry with isPaused false is dropped.
                    if (boost.isFree && (boost.hasValidSeconds || (boost.validSeconds <= 0L && boost.isPaused))) {
                        boost.copy(boostSceneType = BoostSceneType.Normal)
                    } else null
                }

                is RecipeSet -> {
                    if (boost.isAvailable && (boost.hasValidSeconds || (boost.validSeconds <= 0L && boost.isPaused))) {
                        boost.copy(boostSceneType = BoostSceneType.Normal)
                    } else null
                }

                else -> null
            }
        }
        // distinctBy keeps the first entry for each boostId, so input order decides which
        // duplicate survives.
        return ArrayList(normalized.distinctBy { it.boostId })
    }

    /** 拉取 Rights */
    fun requestRights(rightsApiUrl: String) {
        if (TagLogger.enabled) Logger2.d { "requestRights: rightsApiUrl=$rightsApiUrl" }
        BillingFacade.loadAssets(token = rightsApiUrl, assetJsonCallback = {})
    }

    /**
     * Takes the first day of the selected path's program. On an AI plan cache hit that day is
     * returned as is when it already has sets; otherwise it is fetched by id, with the stored day
     * as the fallback. For other programs the first day is fetched, and a failed fetch or a
     * missing id gives null.
     */
    suspend fun resolveCurrentContent(isLoggedIn: Boolean): Workout? {
        val pathInfo = selectDefaultPath()
        val program = resolveContentForPath(pathInfo, isLoggedIn) ?: return null

        // Both checks must pass: the path needs a cached AI program and the program id must be a
        // plan-cache key. A program resolved from the repository or the network for such a path
        // takes the fetch branch unless its id also passes isPlanCacheKey.
        val isAiPlanCache = pathInfo != null &&
            WsAiPlanCache.isProgramCached(pathInfo.path) && WsAiPlanCache.isPlanCacheKey(program.id)
        if (isAiPlanCache) {
            val firstDay = program.workouts.firstOrNull()
            if (firstDay != null && firstDay.sets.isNotEmpty()) return firstDay
            val dayId = firstDay?.id
            if (!dayId.isNullOrEmpty()) {
                val result = WorkoutLoader.fetchWorkout(dayId, 1, isLoggedIn)
                return if (result is Success) result.value else firstDay
            }
            return firstDay
        }

        val dayId = program.workouts.firstOrNull()?.id
        if (dayId.isNullOrEmpty()) {
            // The semicolon ends the if, so return null runs whether or not logging is enabled.
            if (TagLogger.enabled) Logger2.w { "resolveCurrentContent: no dayId in program=${program.id}" }; return null
        }
        val result = WorkoutLoader.fetchWorkout(dayId, 1, isLoggedIn)
        return if (result is Success) result.value else null
    }

    /**
     * Looks in three tiers under the id from resolvePathName: the AI plan cache, then
     * WorkoutPlanRepository, then a network fetch; null only when all three miss. A null pathInfo
     * falls back to selectDefaultPath, which can rewrite selectedPath.
     */
    suspend fun resolveContentForPath(pathInfo: PathInfoData?, isLoggedIn: Boolean): Workout? {
        val resolved = pathInfo ?: selectDefaultPath() ?: return null
        val workoutId = resolvePathName(resolved)

        if (WsAiPlanCache.isProgramCached(resolved.path)) {
            if (TagLogger.enabled) Logger2.d { "resolveContentForPath: found program cache for path=${resolved.path}" }
            val cached = WsAiPlanCache.loadPlan(resolved.path, workoutId).program
            if (cached != null) {
                if (TagLogger.enabled) Logger2.d { "resolveContentForPath: returning cached AI program for path=${resolved.path}" }
                return cached
            }
            if (TagLogger.enabled) Logger2.d { "resolveContentForPath: no cached AI program for path=${resolved.path}" }
        }

        // A repository entry with no workouts counts as a miss and falls through to the fetch.
        WorkoutPlanRepository.findWorkout(workoutId)?.let { workout ->
            if (workout.workouts.isNotEmpty()) {
                if (TagLogger.enabled) Logger2.d { "resolveContentForPath: found in repository" }
                return workout
            }
        }
        val result = WorkoutLoader.fetchWorkout(workoutId, 4, isLoggedIn)
        if (result is Success) {
            if (TagLogger.enabled) Logger2.d { "resolveContentForPath: fetched workouts=${result.value.workouts.size}" }
            return result.value
        }
        return null
    }

    /**
     * Non-suspending counterpart of resolveContentForPath: the same first two tiers, no network
     * fetch, and a repository entry is returned even when its workouts list is empty.
     */
    fun loadContentForPath(pathInfo: PathInfoData): Workout? {
        val workoutId = resolvePathName(pathInfo)
        if (WsAiPlanCache.isProgramCached(pathInfo.path)) {
            WsAiPlanCache.loadProgram(pathInfo.path, workoutId)?.let { return it }
        }
        return WorkoutPlanRepository.findWorkout(workoutId)
    }

    /**
     * Parses the first element of the asset's training array. If the asset is missing, the array
     * is empty or absent, or anything throws inside runCatching, the built-in BoostTraining is
     * used instead. Whatever the source, the result is forced to the MiniGame scene type with
     * validSeconds of at least 1, then memoized.
     */
    fun loadMiniGameBoost(): BoostTraining {
        cachedMiniGame?.let { return it }
        val assetsPath = "Configs/Web2Sale/MiniGameBoost.json"

        val boost = runCatching {
            val jsonStr = MainThreadHelper.getMainContext().assets.open(assetsPath)
                .bufferedReader().use { it.readText() }
            val json = JsonParser.parseString(jsonStr)
            val first = json.asJsonObject.get("training")
                ?.takeIf { it.asJsonArray.size() != 0 }
                ?.asJsonArray?.get(0)?.asJsonObject?.deepCopy()
                ?.also {
                    // fix validSeconds
                    val validSeconds = runCatching { it.get("valid_seconds").asLong }
                        .getOrDefault(Long.MAX_VALUE).coerceAtLeast(1L)
                    // A missing or non-numeric valid_seconds becomes Long.MAX_VALUE and anything
                    // below 1 is raised to 1, so 0 and -5 both become 1.
                    it.add("valid_seconds", JsonPrimitive(validSeconds))
                }

            first?.let { GsonUtils.createGson().fromJson(it, BoostTraining::class.java) }
        }.getOrNull() ?: BoostTraining(
            boostId = "workout_game",
            assetName = "",
            status = "free_now",
            statusV2 = "active",
            programId = "W003091",
            detail = BoostTraining.Detail(
                boostName = "Workout Game",
                subTitle = "FUPA Burn",
                cardImage = "https://cdn.example/boost/workout_game_card_image.webp",
                detailPage = BoostTraining.Detail.DetailPage(
                    coverImage = "https://cdn.example/boost/workout_game_card_image.webp",
                    level = "Beginner",
                    duration = "3",
                    designedFor = "Busy women targeting stubborn FUPA through rhythm-based, high-energy core challenges that make every second count.",
                    results = "A noticeably flatter lower belly and a tighter, more synchronized core—sculpted by the beat, one session at a time."
                )
            ),
            validSeconds = Long.MAX_VALUE,
            boostSceneType = BoostSceneType.MiniGame
        )

        // set & fix intrinsic fields
        return boost.copy(
            boostSceneType = BoostSceneType.MiniGame,
            validSeconds = boost.validSeconds.takeIf { it >= 1L } ?: 1L
        ).also { cachedMiniGame = it }
    }

    /** MiniGame Boost 占位，始终排在首位 */
    fun prependMiniGame(boosts: List<BoostInfo>): ArrayList<BoostInfo> {
        // Any incoming entry with the mini game's boostId is removed, so the mini game appears
        // exactly once, at index 0: [X, miniGame, Y] becomes [miniGame, X, Y].
        val partner = loadMiniGameBoost()
        val deduped = boosts.filter { it.boostId != partner.boostId }
        return ArrayList((listOf(partner) + deduped))
    }

    /** 从缓存的 JSON 读取 Boost 列表并去重 */
    fun loadBoostList(): ArrayList<BoostInfo> {
        // Blank or unreadable JSON yields an empty list. Stored entries pass through dedupeBoosts
        // again, so they are re-checked against their current free, availability and pause flags.
        val json = boostList
        val parsed: List<BoostInfo>? = if (json.isBlank()) null else try {
            GsonUtils.createGson()
                .fromJson<List<BoostInfo>>(json, object : TypeToken<List<BoostInfo>>() {}.type)
        } catch (e: Exception) {
            null
        }
        return dedupeBoosts(parsed ?: emptyList())
    }

    fun findBoostById(boostId: String): RecipeSet? {
        // Returns null both when no boost has this id and when the match is a training; the mini
        // game at index 0 is a BoostTraining and so never matches.
        return boostListFlow.value.firstOrNull { it.boostId == boostId } as? RecipeSet
    }

    /**
     * A non-empty fallback route stored for this path in the AI plan cache state overrides the
     * path's programId, and a non-string value counts as absent. Both content resolvers use the
     * returned id for cache, repository and fetch lookups.
     */
    private fun resolvePathName(pathInfo: PathInfoData): String {
        val pathKey = pathInfo.path
        val fallbackPrograms = WsAiPlanCache.loadState().fallbackMap
        val existingFallback = fallbackPrograms[pathKey] as? String
        if (!existingFallback.isNullOrEmpty()) {
            if (TagLogger.enabled) Logger2.d { "resolvePathName: path=$pathKey fallbackRoute=$existingFallback" }
            return existingFallback
        }

        return pathInfo.programId
    }

    /** 账户信息带有 ID 且本地尚未保存时写入 */
    fun saveAccountIdIfAbsent(accountInfo: AccountInfoData?) {
        // Writes only when the incoming id is non-empty and nothing is stored yet, so this method
        // never overwrites a saved account id.
        val accountId = accountInfo?.accountId
        if (!accountId.isNullOrEmpty()) {
            val savedId = UserPrefs.accountId
            if (savedId.isNullOrEmpty()) {
                UserPrefs.accountId = accountId
            }
        }
    }

    /** The sign-in rights' extra info (AccountLoginService keeps it when a login has no paths), as JSON. */
    var extraInfoJson by createStringParam("extraInfo", "")

    fun saveExtraInfo(extraInfo: Map<String, Any?>?) {
        // A null map stores an empty string rather than a JSON null.
        extraInfoJson = if (extraInfo == null) "" else Gson().toJson(extraInfo)
    }

    /** The paths stored from the last rights answer (MultiActionFunction1 kind 11 restores them from their JSON). */
    var localPaths: List<PathInfoData>?
        get() = allPaths
        set(value) { allPaths = value }

    /** Runs [block] on the main thread (profile.ui.CallbackDispatcher kind 3 shows a plan's data from there). */
    fun post(block: () -> Unit) {
        // Handler.post queues the block, so it runs later even when called on the main thread.
        MainThreadHelper.getMainHandler().post(block)
    }

    /** 清除所有用户数据 */
    fun reset() {
        WorkoutSettings.postWorkoutFeedbackUserMatched = false
        getPrefs().clearAll()
        // Cleared before prependMiniGame below, so the mini game is reloaded from the asset
        // instead of reused.
        cachedMiniGame = null
        // The list never ends up empty: after reset it still holds the mini game.
        boostListFlow.value = prependMiniGame(emptyList())
        onboardingConfigFlow.value = null
        onboardingConfigs.value = HashMap()
        // ── 数据库表清理 ──
        RouteDB.getInstance().routeDao().clearAll()
        RouteDB.getInstance().planDao().clearAll()
        RouteDB.getInstance().dayDao().clearAll()
        RouteDB.getInstance().progressDao().clearAll()
        // ── 本地偏好清理 ──
        WsUserInfoStore.getPrefs().clearAll()
        WorkoutPlanRepository.reset()
        if (TagLogger.enabled) Logger2.d { "reset: workout plan cleared" }
        // ── 定时提醒清理 ──
        // Cancels each weekday's push and removes its stored time ("plan_schedule_reminder").
        ReminderDays.days.forEach { day ->
            PlanScheduleReminder.setReminderTime(day, false, LocalTime.of(19, 0))
        }
        FourMinAlertManager.reset()
        BrideLixAttrs.reset()
        SharedPrefs.named("DataSync").clearAll()
        // ── 配置 / 缓存清理 ──
        pathMap = emptyMap()
        AccountS2sConfigManager.reset()
        programCacheData = null
        allPaths = null
        // Posted explicitly as false because the program cache is gone; refreshSignal then tells
        // observers the plan data was cleared.
        PremiumState.vipLiveData.postValue(false)
        refreshSignal.postValue(Unit)
        launch { }
    }

    /**
     * Trainings and recipes are merged, deduped and persisted as JSON together with the onboarding
     * config, then pushed into the flows. The persisted list leaves out the mini game, which
     * prependMiniGame adds to the flow. The path map is loaded last: if the asset cannot be opened
     * the method returns early, pathMap keeps its old value, and the boost data above stays saved.
     */
    fun saveBoostResponse(boosts: LoginResponseV2.Rights.Boosts?) {

        val boostInfos = (boosts?.trainings.orEmpty() + boosts?.recipes.orEmpty())
        // Trainings come first in the concatenation, so for a shared boostId the training's entry
        // takes precedence over the recipe's.
        val pathName = dedupeBoosts(boostInfos.distinctBy { it.boostId })

        boostList = GsonUtils.createGson().toJson(pathName, object : TypeToken<List<BoostInfo>>() {}.type)
        // An absent onboarding stores an empty string, which parseOnboardingConfig reads back as
        // null.
        boostOnboardingConfig = boosts?.onboarding?.let { GsonUtils.createGson().toJson(it) }.orEmpty()

        boostListFlow.value = prependMiniGame(pathName)
        onboardingConfigFlow.value = boosts?.onboarding

        val json = runCatching {
            MainThreadHelper.getMainContext().assets.open("Configs/Recipes.json")
                .bufferedReader().use { it.readText() }
        }.getOrElse { return }
        val gson = GsonUtils.createGson()
        val loaded: Map<String, PathConfig>? = if (json.isBlank()) null else try {
            gson.fromJson<Map<String, PathConfig>>(json, object : TypeToken<Map<String, PathConfig>>() {}.type)
        } catch (e: Exception) {
            null
        }
        // Blank or malformed JSON empties the map, whereas an asset that cannot be opened leaves
        // it unchanged.
        pathMap = loaded ?: emptyMap()
    }

    /**
     * The config prefetch after a login (ProgramChainCheckCoroutine; LambdaDispatcher kind 16 launches the same body):
     * DispatchingSuspendLambda kind 23 fetches each program path's onboarding config, keeps them in onboardingConfigs
     * and as "onboardingConfig", and hands onFinished whether the selected path's config came.
     */
    fun loadConfig(onFinished: (Boolean) -> Unit) {
        DelayUtils.launch(this, null, null, DispatchingSuspendLambda(onFinished, null, 23), 3)
    }

    /** 执行需要有效计划的操作，过期时弹窗 */
    fun runIfPathAvailable(action: () -> Unit) {
        // selectDefaultPath can return the stored path even when it is invalid, so the isValid
        // check is what routes an expired plan to the dialog. With no program at all the dialog is
        // shown too, and the call can rewrite selectedPath.
        val paths = selectDefaultPath()
        if (paths == null || !paths.isValid) {
            PlanExpireDialog().showBy()
        } else {
            action()
        }
    }

}

/*
 * Builds and caches AI training plans. It gets a training schema for a language, requests a schema
 * for each numbered day, and turns those days into workout objects plus one program overview.
 * loadPlan is the entry point: it fetches an overview, then either reuses a cached training schema
 * or posts a default profile through fetchTrainingSchema, and both paths end in buildPrograms.
 * Files are shared across calls: the whole schema and each daily schema go under getCacheDir, each
 * session workout goes in a folder named by its id, and the overview goes under a "ws_ai_program_"
 * folder that loadProgram reads back. Most request and file failures are logged and turned into an
 * AIPlanResult with null fields and an empty day map.
 */
package ai.plan

import app.achievement.WsUserInfoStore
import app.activities.UserFileCache
import app.api.ServerApi
import app.config2.AccountS2sConfigManager
import app.config3.TagLogger
import app.logging.Tag
import app.result.Success
import app.workout.Workout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.text.Charsets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.justfit.lanvafen.appserver.body.TrainingPlanDailyResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.TrainingPlanSchemaResponseBody
import org.json.JSONObject

object WsAiPlanCache {
    /**
     * One Gson instance, created on first use, parses and writes every cached map in this object.
     */
    val gson by lazy { Gson() }

    /**
     * mkdirs runs on each call, so callers can write into the folder without checking that it
     * exists.
     */
    fun getCacheDir(): File = UserFileCache.cacheFile("ws_ai_plan_cache").also { it.mkdirs() }

    /**
     * Builds a new config from the current account settings on each call; nothing is kept between
     * calls.
     */
    fun loadState(): AIPlanConfig {
        return AIPlanConfig(AccountS2sConfigManager.aiAlgorithm, AccountS2sConfigManager.getFallbackPlan(emptyMap()))
    }

    /**
     * Matches keys made by cacheKeyFor: "p1_ws_ai_plan" gives true, and "p1" gives false.
     */
    fun isPlanCacheKey(identifier: String): Boolean = identifier.endsWith("_ws_ai_plan")

    fun cacheKeyFor(programId: String): String = "${programId}_ws_ai_plan"

    /**
     * Reads back the overview that buildPrograms wrote: path picks the "ws_ai_program_" folder and
     * programId picks the file. A missing file, unreadable JSON or any exception from the
     * conversion gives null.
     */
    fun loadProgram(path: String, programId: String): Workout? {
        return try {
            val cacheKey = cacheKeyFor(programId)
            val dir = UserFileCache.cacheFile("ws_ai_program_$path").also { it.mkdirs() }
            val file = File(dir, "$cacheKey.json")
            if (!file.exists()) return null
            val cachedContent = file.readText(Charsets.UTF_8)
            val mapType = object : TypeToken<Map<String, Any?>>() {}.type
            val data = gson.fromJson<Map<String, Any?>>(cachedContent, mapType)
            com.bumptech.glide.e_2.t(data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the account config twice and checks two flags on the algorithm; it does not look at
     * any files.
     */
    fun isProgramCached(path: String): Boolean {
        return loadState().aiAlgorithm.isIfOpen() &&
                loadState().aiAlgorithm.isPathEnabled(path)
    }

    /**
     * id names the daily cache files and the overview folder, while path names the overview file.
     * loadPlan passes the language as id and the program id as path, which matches how loadProgram
     * reads the overview back.
     */
    suspend fun buildPrograms(
        res: Map<String, Any?>,
        saJson: Map<String, Any?>?,
        id: String,
        path: String,
        originalProgram: Map<String, Any?>?,
    ): AIPlanResult {
        // If daily_schemas is missing or is not a map, the cast gives null and the empty result is
        // returned.
        val dailySchemas = res["daily_schemas"] as? Map<String, Any?>
        if (dailySchemas.isNullOrEmpty()) {
            if (TagLogger.enabled) Tag.i("3 buildPrograms: id=$path, no daily_schemas")
            return AIPlanResult(null, null, emptyMap<Int, Workout?>())
        }

        // Keys that are not numbers are dropped and the rest are sorted by number: "3","1","x","2"
        // gives [1, 2, 3].
        val sortedDays = dailySchemas.keys.mapNotNull { it.toIntOrNull() }.sorted()
        // sub_count counts every numeric day, including days whose request later fails.
        val subCount = sortedDays.size

        val parsedDailySchemas = mutableMapOf<Int, Map<String, Any?>>()
        for (d in sortedDays) {
            val dayData = dailySchemas[d.toString()] as? Map<String, Any?> ?: continue
            val cacheKey = "WSAIPlanSchema_daily_${id}_$d"
            // A daily schema saved earlier is reused instead of being requested again.
            val dailyMap: Map<String, Any?>? = try {
                val dir = getCacheDir()
                val file = File(dir, "$cacheKey.json")
                if (file.exists()) {
                    val cachedContent = file.readText(Charsets.UTF_8)
                    val mapType = object : TypeToken<Map<String, Any?>>() {}.type
                    gson.fromJson<Map<String, Any?>>(cachedContent, mapType)
                } else null
            } catch (e: Exception) {
                null
            }
            if (dailyMap != null) {
                if (TagLogger.enabled) Tag.i("4 buildPrograms: fullCacheKey=$cacheKey, use cache")
                parsedDailySchemas[d] = dailyMap
                continue
            }
            // using_cache is always sent as false, and the saved profile is added only when one
            // exists.
            val daySchemaMap = mutableMapOf<String, Any?>("day_schema" to dayData, "using_cache" to false)
            if (saJson != null) daySchemaMap["original_profile"] = saJson
            val bodyResp: TrainingPlanDailyResponseBody? = try {
                // The response is cast to the daily body type. A wrong type throws, which lands in
                // the catch below and skips that day.
                withContext(Dispatchers.IO) { AiPlanService.requestAiPlan(LinkedHashMap(daySchemaMap)) as TrainingPlanDailyResponseBody? }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine can stop; every other error only skips
                // this day.
                if (e is CancellationException) throw e
                if (TagLogger.enabled) Tag.i("4 buildPrograms: id=$path day=$d daily schema error=${e.message}")
                // A failed day leaves no entry in parsedDailySchemas, so the second loop skips it.
                continue
            }
            // A day counts as usable only when meta.code is 0 and data is present.
            if (bodyResp != null && bodyResp.meta?.code == 0 && bodyResp.data != null) {
                val resultElement = bodyResp.data
                // A null parse result becomes an empty map, so the day is still cached but has no
                // workout for the second loop.
                val dailyResult = gson.fromJson<Map<String, Any?>>(resultElement, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
                val mutableMap = dailyResult.toMutableMap()
                // Both markers are written into the cached file, so a later cache hit gives back
                // the same fields as a fresh response.
                mutableMap["_local_source"] = 1
                mutableMap["_primary_body_part"] = dayData["primary_body_part"] as? String ?: ""
                try {
                    val json = gson.toJson(mutableMap)
                    // Writing to the cache is best effort: a write error is logged and the parsed
                    // day is still used for this build.
                    File(getCacheDir(), "$cacheKey.json").writeText(json)
                } catch (e: Exception) {
                    if (TagLogger.enabled) Tag.d("5 saveSuccess-Error: fullCacheKey=$cacheKey, err=${e.message}")
                }
                if (TagLogger.enabled) Tag.d("6 saveSuccess: fullCacheKey=$cacheKey")
                parsedDailySchemas[d] = mutableMap.toMap()
            } else {
                if (TagLogger.enabled) Tag.i("4 buildPrograms: id=$path day=$d, daily schema request failed")
            }
        }

        // If every day failed, no overview is written and the caller gets the same empty result as
        // when there are no schemas.
        if (parsedDailySchemas.isEmpty()) {
            if (TagLogger.enabled) Tag.i("7 buildPrograms: no valid daily schemas")
            return AIPlanResult(null, null, emptyMap<Int, Workout?>())
        }

        val subWorkouts = mutableListOf<Map<String, Any?>>()
        val days = mutableMapOf<Int, Workout?>()
        var first: Workout? = null
        // lastDay is the highest numeric day. "first" is set only for that day, so it holds that
        // day's workout, or null if that day had none.
        val lastDay = sortedDays.last()

        for (d in sortedDays) {
            val dayData = parsedDailySchemas[d] ?: continue
            val workout = dayData["workout"] as? Map<String, Any?> ?: continue
            val sessionId = workout["id"] as? String
            var processedWorkout = workout
            // Only workouts with a non-empty id are copied, given a background, saved as sessions
            // and listed in the overview. Workouts without an id still get a day entry.
            if (!sessionId.isNullOrEmpty()) {
                val newWorkout = workout.toMutableMap()
                processedWorkout = newWorkout
                // Without a background, a random cover of a non-rest action is used.
                if ((newWorkout["background_url"] as? String ?: "").isEmpty()) {
                    // Actions with a rest_type key, and covers that are missing or empty, are left
                    // out. If nothing is left, randomOrNull gives null and background_url stays
                    // empty.
                    val sets = newWorkout["sets"] as? List<Map<String, Any?>> ?: emptyList()
                    val actions = sets.flatMap { set -> set["actions"] as? List<Any?> ?: emptyList() }
                        .filter { action -> !(action as Map<*, *>).containsKey("rest_type") }
                        .mapNotNull { action -> (action as Map<*, *>)["cover_url"] as? String }
                        .filter { url -> url.isNotEmpty() }
                    val selectedUrl = actions.randomOrNull()
                    if (selectedUrl.orEmpty().isNotEmpty()) newWorkout["background_url"] = selectedUrl
                }
                try {
                    val json = JSONObject(newWorkout).toString()
                    // Each session gets its own folder named by its id and holds "<id>.json".
                    val dir = UserFileCache.cacheFile(sessionId).also { it.mkdirs() }
                    File(dir, "$sessionId.json").writeText(json)
                } catch (e: Exception) {
                    if (TagLogger.enabled) Tag.d("4main saveSessionError: ${e.message}")
                }
            }
            val workoutModel = com.bumptech.glide.e_2.t(processedWorkout)
            days[d] = workoutModel
            // The check "first == null" always holds here, because days are distinct and lastDay
            // occurs once.
            if (d == lastDay && first == null) first = workoutModel
            // Each session is listed by id with type 1. The workout body lives in the session
            // file, not in the overview.
            if (!sessionId.isNullOrEmpty()) {
                subWorkouts.add(mapOf("id" to sessionId, "type" to 1))
            }
        }

        val finalCacheKey = cacheKeyFor(path)
        // The fetched overview fields are kept, and the four keys below always overwrite them.
        val backing = if (originalProgram != null) originalProgram.toMutableMap() else mutableMapOf()
        backing["id"] = finalCacheKey
        backing["type"] = 4
        backing["sub_count"] = subCount
        // With days [1, 2, 3] where only days 1 and 3 have session ids, workouts has two entries
        // while sub_count is 3.
        backing["workouts"] = subWorkouts as Any?

        try {
            // The overview is written to "ws_ai_program_<id>/<path>_ws_ai_plan.json", the same
            // place loadProgram reads.
            val contentStr = JSONObject(backing).toString()
            val dir = UserFileCache.cacheFile("ws_ai_program_$id").also { it.mkdirs() }
            File(dir, "$finalCacheKey.json").writeText(contentStr)
        } catch (e: Exception) {
            if (TagLogger.enabled) Tag.d("6 saveOverview: rawSchema=${e.message}, err=${e.message}")
        }

        val aiPlan = com.bumptech.glide.e_2.t(backing)
        if (TagLogger.enabled) Tag.i("7 buildPrograms: id=$path final buildPrograms schemas=${parsedDailySchemas.size}")
        return AIPlanResult(aiPlan, first, days)
    }

    /**
     * The overview request is optional: on failure originalProgram stays null and buildPrograms
     * starts from an empty map.
     */
    suspend fun loadPlan(lang: String, programId: String): AIPlanResult {
        var originalProgram: Map<String, Any?>? = null
        try {
            val overviewResp = withContext(Dispatchers.IO) { AiPlanService.requestOverview(programId) }
            if (overviewResp is Success<*>) {
                val overviewMap = gson.fromJson<Map<String, Any?>>(gson.toJson(overviewResp.value), object : TypeToken<Map<String, Any?>>() {}.type)
                val mutableOverview = overviewMap.toMutableMap()
                // The id is replaced with the plan cache key, and the workouts are cleared so
                // buildPrograms can fill them in.
                mutableOverview["id"] = cacheKeyFor(programId)
                mutableOverview["workouts"] = emptyList<Any>()
                originalProgram = mutableOverview
                if (TagLogger.enabled) Tag.d("1main 1 loadOverview: success")
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) Tag.d("2main loadOverviewError: ${e.message}")
        }
        if (originalProgram == null) {
            if (TagLogger.enabled) Tag.i("3 loadPlan: originalProgram is null")
        }

        // The whole training schema is cached per language, not per program, so programs in the
        // same language share one schema file.
        val trainingCacheKey = "WSAIPlanSchema_$lang"
        val aiSchema = try {
            val dir = getCacheDir()
            val file = File(dir, "$trainingCacheKey.json")
            if (file.exists()) {
                val cachedContent = file.readText(Charsets.UTF_8)
                val mapType = object : TypeToken<Map<String, Any?>>() {}.type
                val map = gson.fromJson<Map<String, Any?>>(cachedContent, mapType)
                val rawSchema = map["training_schema"] as? Map<String, Any?>
                // A file without a training_schema map is treated as a cache miss and leads to a
                // new request.
                if (rawSchema != null) {
                    rawSchema to map["original_profile"] as? Map<String, Any?>
                } else null
            } else null
        } catch (e: Exception) {
            null
        }

        if (aiSchema != null) {
            if (TagLogger.enabled) Tag.i("1 loadPlan: fullCacheKey=$lang, use cache")
            // On a cache hit, the saved profile is passed along so daily requests send it as
            // original_profile.
            return buildPrograms(aiSchema.first, aiSchema.second, lang, programId, originalProgram)
        }
        if (TagLogger.enabled) Tag.i("2 loadPlan: fullCacheKey=$lang, no cache, trigger request")

        try {
            // The profile report is sent only on a cache miss, and its failure does not stop the
            // plan request.
            ServerApi.reportAiProfile(lang)
        } catch (e: Exception) {
            if (TagLogger.enabled) Tag.i("3main aiProfileCacheReportError: ${e.message}")
        }

        val equipmentList = listOf("none")
        // Values of zero or less fall back to defaults: height 0 becomes 170 and weight -5 becomes
        // 70.
        val savedHeight = WsUserInfoStore.userHeight.toInt().let { h -> if (h > 0) h else 170 }
        val savedWeight = WsUserInfoStore.userWeight.toInt().let { w -> if (w > 0) w else 70 }

        // Every field except height and weight is fixed. Height is clamped to 100..250 and weight
        // to 30..200, so a saved height of 300 is sent as 250.
        val userProfile = linkedMapOf(
            "goal" to "weight_loss",
            "target_areas" to listOf("full_body"),
            "fitness_level" to "beginner",
            "duration_range" to listOf(600, 1500),
            "injuries" to emptyList<String>(),
            "equipment" to equipmentList,
            "height" to savedHeight.coerceIn(100, 250),
            "weight" to savedWeight.coerceIn(30, 200),
        )
        if (TagLogger.enabled) Tag.i("4 loadPlan: adaptedProfile=$userProfile")

        return fetchTrainingSchema(userProfile, lang, programId, originalProgram)
    }

    /**
     * cacheKey is the language from loadPlan. It names the schema file and is also passed to
     * buildPrograms as id.
     */
    suspend fun fetchTrainingSchema(
        postBody: LinkedHashMap<String, Any>,
        cacheKey: String,
        programId: String,
        originalProgram: Map<String, Any?>?,
    ): AIPlanResult {
        // The request runs on the caller's context, and a response of another type throws and
        // returns the empty result.
        val resultBody: TrainingPlanSchemaResponseBody? = try {
            AiPlanService.requestAiPlanMap(postBody) as TrainingPlanSchemaResponseBody?
        } catch (e: Exception) {
            if (TagLogger.enabled) Tag.i("3 fetchTrainingSchema-Failed: fullCacheKey=$cacheKey, ${e.message}")
            return AIPlanResult(null, null, emptyMap<Int, Workout?>())
        }
        // A result is used only when meta.code is 0 and trainingSchema is present; otherwise it
        // falls through to the empty result.
        if (resultBody != null && resultBody.meta?.code == 0 && resultBody.data?.trainingSchema != null) {
            val resp = gson.fromJson<Map<String, Any?>>(resultBody.data?.trainingSchema!!, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()

            val userProfileMap = resp["user_profile"] as? Map<String, Any?>
            // The profile is taken from user_profile inside the response and is saved next to the
            // schema, so loadPlan's cache hit can restore it.
            val previousOriginalProfile = userProfileMap?.get("original_profile") as? Map<String, Any?>

            val trainingCacheKey = "WSAIPlanSchema_$cacheKey"
            try {
                val dataToCache = mutableMapOf<String, Any?>("training_schema" to resp)
                if (previousOriginalProfile != null) dataToCache["original_profile"] = previousOriginalProfile
                val json = gson.toJson(dataToCache)
                // Only a successful response is cached, so a failed request is tried again on the
                // next loadPlan.
                File(getCacheDir(), "$trainingCacheKey.json").writeText(json)
            } catch (e: Exception) {
                if (TagLogger.enabled) Tag.d("1 fetchTrainingSchema-SaveFailed: fullCacheKey=$cacheKey, ${e.message}")
            }
            if (TagLogger.enabled) Tag.i("2 fetchTrainingSchema-Success: fullCacheKey=$cacheKey")

            // The fresh schema is used directly, without reading back the file just written.
            return buildPrograms(resp, previousOriginalProfile, cacheKey, programId, originalProgram)
        }
        if (TagLogger.enabled) Tag.i("3 fetchTrainingSchema-Failed: fullCacheKey=$cacheKey or unsuccess")
        return AIPlanResult(null, null, emptyMap<Int, Workout?>())
    }
}

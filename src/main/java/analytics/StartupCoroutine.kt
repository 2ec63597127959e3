/*
 * Runs one of several small suspend tasks picked by caseIndex, used as a coroutine block whose
 * receiver argument is ignored. The tasks log events, read plan totals from the database, collect
 * numeric remote config values, refresh the bundled sound list, build the workout experience
 * config and flush pending workout saves. Case 14 starts case 13 in a new coroutine only after its
 * own collections finish, so pending saves run after those reads. Cases that only have side
 * effects return Unit.
 */
package analytics

import android.view.Choreographer
import beatmap.BeatMapUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import coroutines.AppScopes
import app.database.DatabaseAccess
import app.subscribe.ActionDispatcher
import errors.IteratorErrors
import app.guide.ui2.GuideUiUtils
import kotlinx.coroutines.launch
import app.mainthread.MainThreadHelper
import app.config.remote.RemoteConfig
import app.workout.review.SoundManager
import app.db.query.RoomTaskFunction
import app.guide4.AppLogger
import util.AppUtils
import app.main.ui.PremiumState
import workout.WorkoutViewModel
import workout2.CountdownSound
import workout2.CountdownStyle
import workout2.FeedbackConfig
import workout2.JsonParsing
import workout2.ProgressStyle
import workout2.RestScreenType
import workout2.WorkoutExperienceConfig
import workout2.WorkoutPreExerciseConfig
import workout2.WorkoutRestMessages

class StartupCoroutine(val caseIndex: Int) : suspend (Any?) -> Any? {

    /** Runs the background work selected by [caseIndex]. */
    override suspend fun invoke(receiver: Any?): Any? {
        // Any index outside 0 through 14, including a negative one, returns the Choreographer of
        // the calling thread, which Android only provides on a thread that has a Looper.
        when (caseIndex) {
            0 -> return AppUtils.parseAttribution()
            1 -> return Unit
            2 -> {
                AppLogger.logEvent("ws_4min_workout_banner_viewed", null)
                return Unit
            }
            3 -> {
                // Any pending entry is treated as an error
                val iterator = BeatMapUtils.entries.iterator()
                // Only an empty collection lets this case return, and the iterator still holding
                // the first remaining element is passed to the thrown error.
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator)
                }
                return Unit
            }
            // Cases 4 to 6 return the plan DAO results directly, each after its own call to
            // getDatabase.
            4 -> return DatabaseAccess.getDatabase().planDao().weight()
            5 -> return DatabaseAccess.getDatabase().planDao().count()
            6 -> return DatabaseAccess.getDatabase().planDao().total()
            7 -> return Unit
            // 8 — ios_style_info_page exposure with param "Page_name"
            8 -> {
                AppLogger.logEvent("Workout_Info_Page_Viewed", mapOf(
                    "Page_name" to "ios_style_info_page"))
                return Unit
            }
            9 -> {
                // The collected value must be a Number, and a null or any other type makes the
                // cast throw. Case 10 does the same with a different dispatcher and converts the
                // value to Int.
                val v = (GuideUiUtils.collectRemoteConfigLambda(
                    RemoteConfig.getConfig().tuning().source,
                    true, false, ActionDispatcher(24)) as Number).toDouble()
                return v
            }
            10 -> {
                val v = (GuideUiUtils.collectRemoteConfigLambda(
                    RemoteConfig.getConfig().tuning().source,
                    true, false, ActionDispatcher(25)) as Number).toInt()
                return v
            }
            11 -> {
                // A failure while listing the Sounds asset folder and a null listing both give an
                // empty set, so the previous set is always replaced.
                SoundManager.availableSounds = runCatching {
                    (MainThreadHelper.getMainContext().assets.list("Sounds") ?: emptyArray<String>()).toSet()
                }.getOrDefault(emptySet())
                return Unit
            }
            // Non-VIP users get fixed defaults and no remote text is read. VIP users get the
            // values parsed below, whose fallbacks differ: Countdown321Go, ToneVoice and
            // TrainingFinish instead of the plain default sounds.
            12 -> return if (!PremiumState.isVip()) {
                WorkoutExperienceConfig(
                    preExercise = WorkoutPreExerciseConfig(
                        countdownStyle = CountdownStyle.Default,
                        countdownSound = CountdownSound.Default,
                        progressStyle = ProgressStyle.Default
                    ),
                    activeCountdownSound = CountdownSound.Default,
                    feedback = FeedbackConfig(false, false),
                    restScreen = RestScreenType.Default,
                    restMessageIds = WorkoutRestMessages.ids,
                    completionSound = CountdownSound.Default
                )
            } else {
                val preExerciseConfig = JsonParsing.parseMap(JsonParsing.normalizeText("pre_exercise_config"))
                val activeExerciseConfig = JsonParsing.parseMap(JsonParsing.normalizeText("active_exercise_config"))
                val feedbackConfig = JsonParsing.parseMap(JsonParsing.normalizeText("feedback_config"))
                // "completion_config" is used when "completion_screen_config" is empty
                val completionScreenConfig = JsonParsing.normalizeText("completion_screen_config")
                val completionConfig = JsonParsing.parseMap(
                    if (completionScreenConfig.length == 0) JsonParsing.normalizeText("completion_config") else completionScreenConfig
                )
                // Matching ignores case and accepts both spellings, so Relaxation_Video becomes
                // relaxation_video and selects RelaxationVideo, and any other value gives Default.
                val restScreen = when (JsonParsing.normalizeText("rest_screen").lowercase()) {
                    "relaxationvideo", "relaxation_video" -> RestScreenType.RelaxationVideo
                    "motivationalmessage", "motivational_message" -> RestScreenType.MotivationalMessage
                    else -> RestScreenType.Default
                }
                // Only enlarged, in any letter case, selects Enlarged, and a missing key yields
                // null and keeps Default.
                val countdownStyle =
                    if (JsonParsing.asStringOrNull(preExerciseConfig["countdown_style"]?.let(::JsonPrimitive))?.lowercase() == "enlarged") CountdownStyle.Enlarged
                    else CountdownStyle.Default
                val countdownSound = JsonParsing.parseSoundOrDefault(
                    preExerciseConfig["countdown_sound"]?.let(::JsonPrimitive),
                    CountdownSound.Countdown321Go
                )
                val screenStyle =
                    if (JsonParsing.asStringOrNull(preExerciseConfig["screen_style"]?.let(::JsonPrimitive))?.lowercase() == "dimmed_progress_bar") ProgressStyle.Dimmed
                    else ProgressStyle.Default
                val preExercise = WorkoutPreExerciseConfig(
                    countdownStyle = countdownStyle,
                    countdownSound = countdownSound,
                    progressStyle = screenStyle
                )
                // The active-exercise sound is read from the countdown_sound key of its own map.
                val activeExercise = JsonParsing.parseSoundOrDefault(
                    activeExerciseConfig["countdown_sound"]?.let(::JsonPrimitive),
                    CountdownSound.ToneVoice
                )
                val feedback = FeedbackConfig(
                    exercise = JsonParsing.asBooleanOrFalse(feedbackConfig["exercise_completion"]?.let(::JsonPrimitive)),
                    milestone = JsonParsing.asBooleanOrFalse(feedbackConfig["progress_milestone"]?.let(::JsonPrimitive))
                )
                val rawRestMessageIds = JsonParsing.normalizeText("rest_message_ids")
                // Empty text keeps the default message ids and skips parsing.
                val restMessageIds: List<String> = if (rawRestMessageIds.length == 0) {
                    WorkoutRestMessages.ids
                } else {
                    try {
                        val gson = JsonParsing.gson
                        val root = gson.fromJson(rawRestMessageIds, JsonElement::class.java)
                        // Accepts a bare array or an object holding "rest_message_ids"
                        val idsElement: JsonElement? = when (root) {
                            is JsonArray -> root
                            is JsonObject -> root.get("rest_message_ids")
                            else -> null
                        }
                        // A primitive or null root, or an object without the key, leaves no ids,
                        // and that falls back to the defaults below.
                        val parsedIds: List<String> = if (idsElement != null) {
                            gson.fromJson<List<String>?>(idsElement, object : TypeToken<List<String>?>() {}.type) ?: emptyList()
                        } else {
                            emptyList()
                        }
                        // Ids for which normalizeMessageId returns null are dropped, and repeats
                        // keep their first position. For example, [a, b, a] gives [a, b] when each
                        // id normalizes to itself, and an empty result falls back to the default
                        // ids.
                        parsedIds.mapNotNull { WorkoutRestMessages.normalizeMessageId(it) }
                            .distinct()
                            .ifEmpty { WorkoutRestMessages.ids }
                    } catch (e: Throwable) {
                        // Malformed JSON, or elements Gson can't read as strings, end up here and
                        // use the default ids.
                        WorkoutRestMessages.ids
                    }
                }
                // The completion_sound key wins, and countdown_sound in the same map is used only
                // when completion_sound is absent or null.
                val completionSound = JsonParsing.parseSoundOrDefault(
                    (completionConfig["completion_sound"] ?: completionConfig["countdown_sound"])?.let(::JsonPrimitive),
                    CountdownSound.TrainingFinish
                )
                WorkoutExperienceConfig(
                    preExercise = preExercise,
                    activeCountdownSound = activeExercise,
                    feedback = feedback,
                    restScreen = restScreen,
                    restMessageIds = restMessageIds,
                    completionSound = completionSound
                )
            }
            13 -> {
                val pendingSaves = WorkoutViewModel.pendingSaves
                // The range is fixed when the loop starts, so saves added while it runs wait for a
                // later pass, and the list is not cleared here.
                for (index in 0 until pendingSaves.size) {
                    pendingSaves[index]()
                }
                return Unit
            }
            14 -> {
                // Both branches only force the collections to run and discard their results,
                // though in the VIP branch a non-numeric result still makes the cast throw.
                if (PremiumState.isVip()) {
                    (GuideUiUtils.collectRemoteConfigLambda(
                        DatabaseAccess.getDatabase().dailyPlanDao().source,
                        false, true, RoomTaskFunction(19)) as Number).toInt()
                    (GuideUiUtils.collectRemoteConfigLambda(
                        DatabaseAccess.getDatabase().bonusDayDao().source,
                        false, true, RoomTaskFunction(20)) as Number).toInt()
                } else {
                    GuideUiUtils.collectRemoteConfigLambda(
                        RemoteConfig.getConfig().primaryFlags().source,
                        false, true, ActionDispatcher(22))
                    GuideUiUtils.collectRemoteConfigLambda(
                        RemoteConfig.getConfig().secondaryFlags().source,
                        false, true, ActionDispatcher(23))
                }
                // The save pass is launched rather than awaited, so this case returns before
                // pending saves run, and the saves execute in the default scope's context.
                AppScopes.defaultScope().launch { StartupCoroutine(13)(this) }
                return Unit
            }
            else -> return Choreographer.getInstance()
        }
    }
}

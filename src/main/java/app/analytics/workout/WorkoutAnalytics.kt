/*
 * Records workout-screen analytics events through two paths. Rest-screen, rest-action and
 * exercise-end events go through trackIfEnabled, which passes them to AppLogger only when
 * PremiumState.isVip() is true. Play-click and per-action events go to TrackingHelper with no
 * premium check, and each also writes a Crashlytics log line named after the event. The only state
 * the object keeps is a preference-backed counter in the "JFAnalytics" store.
 */
package app.analytics.workout

import app.guide4.AppLogger
import app.main.ui.PremiumState
import app.model.type.WorkoutPlayUiState
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createIntParam
import app.profile.TrackingHelper
import app.util8.AppHelpers
import app.workout.Workout
import workout2.RestScreenType.CustomRest as CUSTOM_REST
import workout2.RestScreenType.Default as DEFAULT_REST
import workout2.RestScreenType.MotivationalMessage as MOTIVATIONAL_MESSAGE
import workout2.RestScreenType.RelaxationVideo as RELAXATION_VIDEO
import workout2.WorkoutRestAction

object WorkoutAnalytics : PrefsHolder {
    override fun getPrefs(): SharedPrefs = SharedPrefs["JFAnalytics"]

    /** This object, as compiled callers reach it (WorkoutSuspendLambda kind 23). */
    @JvmStatic
    val instance: WorkoutAnalytics
        get() = this

    private var allWorkoutStartTimes: Int by createIntParam("allWorkoutStartTimes", 0)

    /**
     * 训练休息时的休息动作反馈事件
     */
    fun trackRestAction(restIndex: Int, elapsedSeconds: Int, actionType: String) {
        trackIfEnabled(
            "ws_rest_action",
            mapOf(
                "rest_index" to restIndex,
                "action_type" to actionType,
                "elapsed_seconds" to elapsedSeconds
            )
        )
    }

    /**
     * 休息片展示事件
     * @param restAction 展示的休息片
     */
    fun trackRestScreenShown(restAction: WorkoutRestAction) {
        // Chooses the content_id value. The when has no else branch, so it covers all four rest
        // screen types, and a new type will not compile until it is handled here and in the
        // screen_type mapping below.
        val shownContentId = when (restAction.restScreenType) {
            DEFAULT_REST -> "default"
            RELAXATION_VIDEO -> "workout_rest_relaxation_60s"
            CUSTOM_REST -> restAction.contentId
            MOTIVATIONAL_MESSAGE -> {
                // 对于动机消息，内容 id 含"_XX"(两位数字)时加上"workout_rest_message"前缀
                val pattern = Regex("_[0-9]{2}")
                // The regex matches anywhere in the id, and the prefix is joined with no
                // separator. For example, "tip_07" becomes "workout_rest_messagetip_07", and
                // "tip_123" also matches through "_12". By contrast, "tip_7" is passed through
                // unchanged.
                if (pattern.containsMatchIn(restAction.contentId)) "workout_rest_message" + restAction.contentId else restAction.contentId
            }
        }

        // screen_type names the kind of screen and content_id names what was shown; for the
        // default screen both values are "default".
        trackIfEnabled(
            "ws_rest_screen_show",
            mapOf(
                "rest_index" to restAction.restIndex,
                "screen_type" to when (restAction.restScreenType) {
                    DEFAULT_REST -> "default"
                    RELAXATION_VIDEO -> "relaxation_video"
                    CUSTOM_REST -> "custom_rest"
                    MOTIVATIONAL_MESSAGE -> "motivational_message"
                },
                "content_id" to shownContentId
            )
        )
    }

    fun trackWorkoutPlayClick(workout: Workout?) {
        // A null workout sends nothing, not even the Crashlytics line.
        workout ?: return
        TrackingHelper.trackEvent(
            "Workout_Play_Click",
            mapOf(
                "Workout_Name" to workout.name,
                "Workout_ID" to workout.id,
            )
        )
        AppHelpers.crashlytics.log("event: Workout_Play_Click")
    }

    /**
     * 训练中动作记录
     */
    fun trackExerciseEnd(
        state: WorkoutPlayUiState,
        finishType: String,
        completedCount: Int
    ) {
        trackIfEnabled(
            "ws_exercise_end",
            buildMap {
                put("workout_session_id", state.workoutSessionId)
                // actionIndexOfExercise is zero-based, so the first exercise is reported as 1.
                put("exercise_index", state.playAction.actionIndexOfExercise + 1)
                put("exercise_total", state.actionSizeOfExercise)
                put("finish_type", finishType)
                // A negative completedCount, such as -1, leaves the key out of the map; zero is
                // still sent.
                if (completedCount >= 0) {
                    put("completed_count", completedCount)
                }
            }
        )
    }

    /**
     * Events sent through here reach AppLogger only for premium users; for anyone else the call
     * does nothing.
     */
    fun trackIfEnabled(eventName: String, params: Map<String, Any?>) {
        if (PremiumState.isVip()) {
            AppLogger.logEvent(eventName, params)
        }
    }

    fun trackActionEvent(eventName: String, state: WorkoutPlayUiState) {
        val actionIndexOfExercise = state.playAction.actionIndexOfExercise
        val action = state.playAction.action
        // Every value is turned into a String, and Action_Order is one-based, so index 2 is sent
        // as "3".
        val parmas = hashMapOf<String, String>(
            "Workout_Name" to state.workoutName,
            "Workout_ID" to state.workoutId,
            "Action_Order" to (actionIndexOfExercise + 1).toString(),
            "Action_Name" to action.name,
            "Action_ID" to action.id,
        )
        TrackingHelper.trackEvent(eventName, parmas)
        AppHelpers.crashlytics.log("event: $eventName")
    }
}

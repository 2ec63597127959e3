package workout2

import java.io.Serializable

/**
 * Restore snapshot. playedSeconds is a LinkedHashMap, so its insertion order is kept through
 * serialization.
 */
data class WorkoutExperienceRestoreState(
    val workoutId: String,
    val actionIds: List<String>,
    val sessionId: String,
    val config: WorkoutExperienceConfig,
    val runtime: WorkoutFeedbackRuntimeState?,
    val playedSeconds: LinkedHashMap<String, Long>,
    val restDuration: Int,
    val pendingFeedback: WorkoutFeedback?,
    val feedbackRemainingMillis: Long,
    val feedbackWasShown: Boolean,
    val feedbackBlocksPlayback: Boolean,
    val statistics: WorkoutSessionStatisticsState?
) : Serializable {
    /*
     * The names the player's prepare (WorkoutSuspendLambda kind 23) reads a saved play state by: the plan's action
     * keys, the session statistics (checked against the plan, then handed back to the player), the rest length,
     * the pending feedback as the saved result and whether it was on screen, and the played seconds by exercise
     * index (keys that are no index are left out).
     */
    val actionKeys: List<String>
        get() = actionIds
    val feedbackState: WorkoutSessionStatisticsState?
        get() = statistics
    val extra: Int
        get() = restDuration
    val result: WorkoutFeedback?
        get() = pendingFeedback
    val resultVisible: Boolean
        get() = feedbackWasShown
    val remainingCounts: Map<Int, Int>
        get() = playedSeconds.entries.mapNotNull { (key, seconds) -> key.toIntOrNull()?.let { it to seconds.toInt() } }.toMap()
}

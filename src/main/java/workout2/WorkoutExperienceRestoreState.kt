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
) : Serializable

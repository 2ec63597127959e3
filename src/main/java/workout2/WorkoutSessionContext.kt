package workout2

import java.io.Serializable

/**
 * 運動セッションの基本コンテキスト。
 */
data class WorkoutSessionContext(
        val sessionId: String,
        val workoutId: String,
        val pathId: String?,
        val programId: String?
) : Serializable

package ai.plan

import app.workout.Workout

/**
 * AI 计划结果
 */
data class AIPlanResult(
    val program: Workout?,
    val dayOneWorkout: Workout?,
    val dayWorkoutInfo: Map<*, *>
)

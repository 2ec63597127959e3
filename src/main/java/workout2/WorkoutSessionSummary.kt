package workout2

import app.util5.ColorRounding

data class WorkoutSessionSummary(
    val context: WorkoutSessionContext,
    val plannedActionCount: Int,
    val fullyCompletedActionCount: Int,
    val skippedIncompleteActionCount: Int,
    val everSkippedActionCount: Int,
    val partiallyCompletedUnskippedActionCount: Int,
    val unplayedUnskippedActionCount: Int,
    val plannedActionDurationMillis: Long,
    val activeWorkoutDurationMillis: Long,
    val coveredActionDurationMillis: Long,
    val pauseCount: Int,
    val pausedMillis: Long,
    val interruptionCount: Int
) {
    companion object {
        // Share of part in total as a percentage with two decimals; null when total is not positive.
        @JvmStatic
        fun percentOf(part: Long, total: Long): Double? =
            if (total > 0) ColorRounding.round((part.toDouble() / total.toDouble()) * 10_000.0) / 100.0 else null
    }
}

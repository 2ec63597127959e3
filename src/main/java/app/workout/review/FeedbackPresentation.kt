/*
 * Holds what a post-workout feedback screen shows, together with its timing fields, and works out
 * how long its current phase has been running.
 */
package app.workout.review

import android.os.SystemClock
import workout2.WorkoutFeedback
import kotlin.NoWhenBranchMatchedException

data class FeedbackPresentation(
    val feedback: WorkoutFeedback?,
    val phase: FeedbackPhase,
    val previewBackdrop: Boolean = false,
    val startedAtMillis: Long,
    val elapsedMillis: Long,
    val durationMillis: Long,
    val generation: Int,
    val smallCalories: String,
    val title: String,
    val description: String,
    val calorieValue: String,
    val calorieUnit: String,
) {
    fun currentElapsedMillis(): Long =
        when (phase.ordinal) {
            0,
            1 -> 0L
            // In phase 2 the time is live. If startedAtMillis is 10,000 and uptime is now 12,500,
            // the result is 2,500.
            2 -> SystemClock.uptimeMillis() - startedAtMillis
            3,
            4 -> elapsedMillis
            else -> throw NoWhenBranchMatchedException()
        }
}

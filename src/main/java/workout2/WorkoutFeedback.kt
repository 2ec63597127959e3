/*
 * Serializable record of one feedback event: its type, action position, counts, calories and
 * deferred or full-combo flags.
 */
package workout2

import java.io.Serializable

data class WorkoutFeedback(
    val type: FeedbackType2,
    val actionNumber: Int,
    val totalActions: Int,
    val copyId: Int,
    val completedCount: Int,
    val calories: Float,
    val isDeferred: Boolean,
    val isFullCombo: Boolean,
    val naturalCompletionCount: Int
) : Serializable

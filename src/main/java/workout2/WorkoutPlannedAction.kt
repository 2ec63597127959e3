/*
 * Serializable pair of an action id and its duration in milliseconds.
 */
package workout2

import java.io.Serializable

data class WorkoutPlannedAction(
    val actionId: String,
    val durationMillis: Long
) : Serializable

/*
 * Serializable pair of a rest message's normalized id and the text shown for it.
 */
package workout2

import java.io.Serializable

data class WorkoutRestMessage(
    val id: String,
    val text: String,
) : Serializable

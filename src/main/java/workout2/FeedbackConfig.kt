/*
 * Two serializable flags for exercise and milestone feedback; the workout's default config sets
 * both false.
 */
package workout2

import java.io.Serializable

data class FeedbackConfig(
    val exercise: Boolean,
    val milestone: Boolean,
) : Serializable

/*
 * Immutable value holding a day, a text and a height.
 */
package app.help

data class PlanDetailStepProgressCardData(
    val day: Int,
    val text: String,
    val height: Int
)

/*
 * Immutable holder for one plan's identifiers, goal, target weight, background image and current
 * or paused flags.
 */
package app.plan2

data class MyPlanData(
    val path: String,
    val programId: String,
    val planName: String,
    val finishDays: Int,
    val mainGoal: String,
    val targetWeight: Double,
    val bgImageUrl: String,
    val isCurrent: Boolean,
    @JvmField val paused: Boolean
)

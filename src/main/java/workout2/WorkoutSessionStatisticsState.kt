package workout2

import java.io.Serializable

/**
 * Statistics for one session. Every property is a val, so any change means building a new instance
 * with copy().
 */
data class WorkoutSessionStatisticsState(
    val context: WorkoutSessionContext,
    val plannedActions: List<WorkoutPlannedAction>,
    val totals: List<WorkoutActionTotals>,
    val currentVisit: WorkoutActionVisit?,
    val visitSequence: Int,
    val pauseCount: Int,
    val pausedMillis: Long,
    val activelyPaused: Boolean,
    val ended: Boolean,
    val contentPositionMillis: Long,
    val interruptionCount: Int,
    val normalEndReported: Boolean
) : Serializable {
    /** The saved position in the current action, as the player's prepare restores a step by it (WorkoutSuspendLambda kind 23). */
    val remainingMillis: Long
        get() = contentPositionMillis
}

/*
 * Holds every input the show-or-reject decision reads, captured once per decideAndShow call so all
 * checks see the same values.
 */
package ratealert.decision

internal data class RateAlertDecisionSnapshot(
    val usesNewStrategy: Boolean,
    val timing: AlertTiming,
    val isNewTiming: Boolean,
    val isRated: Boolean,
    val rateAlertCount: Int,
    val isWorkoutFirstDoneTimingShown: Boolean,
    val elapsedSinceLastShownMillis: Long,
    val legacyTimingAlertTimes: Int,
)

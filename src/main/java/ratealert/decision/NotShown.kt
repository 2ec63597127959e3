/*
 * As a DecisionResult, it carries the reason RateAlertPolicy hands to its dismiss callback
 * whenever it rejects.
 */
package ratealert.decision

internal data class NotShown(
    val reason: DecisionReason,
) : DecisionResult

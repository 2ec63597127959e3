/*
 * The decision step's internal verdict, which becomes NotShown with the same reason before it
 * reaches the callback.
 */
package ratealert.decision

internal data class Reject(
    val reason: DecisionReason,
)

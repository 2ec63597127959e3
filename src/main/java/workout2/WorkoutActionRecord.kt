/*
 * Ties one visit of an action in a session to its result string.
 */
package workout2

data class WorkoutActionRecord(
    val context: WorkoutSessionContext,
    val actionId: String,
    val visit: WorkoutActionVisit,
    val result: String
)

/*
 * One visit to an action, with its coverage intervals, pause count and paused time.
 */
package workout2

import java.io.Serializable

data class WorkoutActionVisit(
    val index: Int,
    val sequence: Int,
    val round: Int,
    val coverage: List<CoverageInterval>,
    val pauseCount: Int,
    val pausedMillis: Long
) : Serializable

/*
 * Per-action totals; coveredMillis sums end minus start, so [0,1000] and [2000,2500] give 1500.
 */
package workout2

import java.io.Serializable

data class WorkoutActionTotals(
    val coverage: List<CoverageInterval> = emptyList(),
    val activeMillis: Long = 0L,
    val everSkipped: Boolean = false,
    val visits: Int = 0
) : Serializable {
    fun coveredMillis(): Long = coverage.sumOf { it.end - it.start }
}

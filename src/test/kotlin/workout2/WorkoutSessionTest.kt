/*
 * Checks WorkoutSession restored from a saved WorkoutSessionStatisticsState with two planned 30 s
 * actions. restored() builds a state where A1 is fully covered and the open visit on the second
 * action carries the given coverage. session() sends records and interruption summaries into the
 * test's lists. It also checks that a state saved under another session id is ignored, and that
 * mergeIntervals joins overlapping intervals.
 */
package workout2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkoutSessionTest {
    private val context = WorkoutSessionContext("s1", "W1", null, null)
    /**
     * Two actions of 30 000 ms each give a planned total of 60 000.
     */
    private val planned = listOf(WorkoutPlannedAction("A1", 30_000L), WorkoutPlannedAction("A2", 30_000L))
    /**
     * These lists collect output from every session made in the same test, so the second test
     * counts records across three sessions.
     */
    private val records = mutableListOf<WorkoutActionRecord>()
    private val interruptions = mutableListOf<WorkoutSessionSummary>()

    /**
     * The first totals entry covers A1 from 0 to 30 000 ms; the second, A2, starts empty.
     */
    private fun restored(context: WorkoutSessionContext, coverage: List<CoverageInterval>) = WorkoutSessionStatisticsState(
        context, planned,
        listOf(WorkoutActionTotals(listOf(CoverageInterval(0, 30_000)), 30_000, false, 1), WorkoutActionTotals()),
        WorkoutActionVisit(1, 2, 1, coverage, 0, 0),
        2, 0, 0, false, false, 0, 0, false
    )

    private fun session(state: WorkoutSessionStatisticsState) =
        WorkoutSession(context, planned, { records += it }, state, {}, { interruptions += it })

    @Test
    fun aRestoredSessionRecordsItsOpenActionOnceAndSumsUp() {
        val session = session(restored(context, listOf(CoverageInterval(0, 10_000), CoverageInterval(20_000, 45_000))))
        // One pause followed by a resume reports a single summary with count 1.
        session.setPaused(true)
        session.setPaused(false)
        assertEquals(1, interruptions.single().interruptionCount)

        session.complete()
        // The repeated complete adds no second record.
        session.complete()
        val record = records.single()
        assertEquals("A2", record.actionId)
        assertEquals("completed", record.result)

        val summary = session.buildSummary()
        assertEquals(2, summary.plannedActionCount)
        assertEquals(1, summary.fullyCompletedActionCount)
        assertEquals(1, summary.unplayedUnskippedActionCount)
        assertEquals(60_000L, summary.plannedActionDurationMillis)
        // The covered 30 000 ms equals A1's restored coverage.
        assertEquals(30_000L, summary.coveredActionDurationMillis)
    }

    @Test
    fun closingASkippedOrShortVisitAndIgnoringAnotherSessionsState() {
        // 5 000 ms of coverage closed without a skip records "unfinished", and full coverage
        // closed with a skip records "skipped".
        session(restored(context, listOf(CoverageInterval(0, 5_000)))).closeSegment(skipped = false)
        session(restored(context, listOf(CoverageInterval(0, 30_000)))).closeSegment(skipped = true)
        assertEquals(listOf("unfinished", "skipped"), records.map { it.result })

        // The context id "s0" differs from the session's "s1", so the restored state is not
        // applied.
        val other = session(restored(WorkoutSessionContext("s0", "W1", null, null), emptyList()))
        other.complete()
        assertEquals(2, records.size)
        assertEquals(0, other.buildSummary().fullyCompletedActionCount)
        // [3,10] overlaps [0,5], giving [0,10]; [12,15] stays apart because 12 > 10.
        assertTrue(WorkoutSession.mergeIntervals(listOf(CoverageInterval(0, 5), CoverageInterval(12, 15)), CoverageInterval(3, 10))
            == listOf(CoverageInterval(0, 10), CoverageInterval(12, 15)))
    }

    @Test
    fun anActionSkippedPartwayCountsAsSkippedAndKeepsItsActiveTime() {
        val session = session(restored(context, listOf(CoverageInterval(0, 5_000))))
        // A2 gets 5 000 ms of coverage before the skip.
        session.actionProgresses[1] = WorkoutActionTotals(listOf(CoverageInterval(0, 5_000)), 5_000, false, 1)
        session.closeSegment(skipped = true)
        val summary = session.buildSummary()
        assertEquals(1, summary.everSkippedActionCount)
        assertEquals(1, summary.skippedIncompleteActionCount)
        // 35 000 is A1's 30 000 ms plus A2's 5 000.
        assertEquals(35_000L, summary.activeWorkoutDurationMillis)
    }
}

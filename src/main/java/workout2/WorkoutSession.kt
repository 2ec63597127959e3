/*
 * Tracks one workout session's per-action progress, pauses and interruptions, and reports them
 * through the callbacks given at construction. A segment (currentSegment) is the visit to one
 * planned action, and closeSegment turns it into a WorkoutActionRecord that it passes to record.
 * pause and setPaused together decide when time counts as paused, so every state change calls
 * updateTimer first to book elapsed time under the old state. complete, and release through it,
 * ends the session for good, and buildSummary folds actionProgresses into a WorkoutSessionSummary.
 */
package workout2

import app.activities2.ElapsedRealtimeRef

/**
 * 運動セッション中の種目ごとの進行と一時停止を記録し、集計する。
 */
class WorkoutSession(
        val context: WorkoutSessionContext,
        val plannedActions: List<WorkoutPlannedAction>,
        private val record: (WorkoutActionRecord) -> Unit,
        restored: WorkoutSessionStatisticsState?,
        val normalEnd: (WorkoutSessionSummary) -> Unit,
        private val interruption: (WorkoutSessionSummary) -> Unit
) {
    /**
     * Holds one totals entry per planned action, in the same order as plannedActions, because
     * closeSegment and buildSummary index both lists together.
     */
    val actionProgresses = plannedActions.map { WorkoutActionTotals() }.toMutableList()
    var startTime = 0L
    private var lastTickTime = 0L
    var currentSegment: WorkoutActionVisit? = null
    var currentIndex = 0
    private var completedCount = 0 // 一時停止した回数
    private var activeMillis = 0L // 一時停止中に経過した時間
    var segmentActive = false

    var segmentEnded = false
    var finished = false
    private var paused = false
    /**
     * Within this class it is set only from a restored state.
     */
    var totalPausedMillis = 0L
    /**
     * Counts resumes, meaning paused-to-running changes through setPaused, and is reported as
     * interruptionCount.
     */
    private var pauseCount = 0

    var normalEndReported = false

    /** Who watches this session (the player's view model: WorkoutPlayViewModel.sessionObserver). */
    var observer: ((WorkoutSession) -> Unit)? = null

    /** Hands this session to its observer, which keeps it (WorkoutSessionReference, on a new session). */
    fun bind(observer: (WorkoutSession) -> Unit) {
        this.observer = observer
        // The observer is called once right away, before bind returns.
        observer(this)
    }

    init {
        startTime = ElapsedRealtimeRef()
        lastTickTime = startTime
        // State is restored only when the saved state has the same context, identical planned
        // actions and a matching totals count. Otherwise the session starts with zeroed totals and
        // no open segment, so saved indices never apply to a different plan.
        if (restored != null &&
                restored.context == context &&
                restored.plannedActions == plannedActions &&
                restored.totals.size == plannedActions.size) {
            actionProgresses.clear()
            actionProgresses.addAll(restored.totals)
            currentSegment = restored.currentVisit
            currentIndex = restored.visitSequence
            completedCount = restored.pauseCount
            activeMillis = restored.pausedMillis
            segmentEnded = restored.activelyPaused
            finished = restored.ended
            totalPausedMillis = restored.contentPositionMillis
            pauseCount = restored.interruptionCount
            normalEndReported = restored.normalEndReported
        }
    }

    fun complete() {
        // Calling complete again does nothing, so a release after complete records nothing twice.
        if (finished) return
        // The open segment closes as not skipped, so its result comes from coverage alone:
        // completed, unfinished or not_started.
        closeSegment(skipped = false)
        updateTimer()
        segmentEnded = false
        // From here on, pause is ignored, updateTimer books no paused time and resuming reports no
        // interruption.
        finished = true
    }

    /**
     * The session is let go (WorkoutActivity on finishing, WorkoutSessionReference before it replaces it): it is completed,
     * so its open segment is recorded and nothing more is added; a finished session stays as it is.
     */
    fun release() = complete()

    fun closeSegment(skipped: Boolean) {
        // Books pending paused time into currentSegment before it is read, so the record includes
        // it; this runs even when no segment is open.
        updateTimer()
        val segment = currentSegment ?: return
        val index = segment.index
        if (skipped) {
            actionProgresses[index] = actionProgresses[index].copy(everSkipped = true)
        }
        // Sums interval lengths as given; for example, coverage [0,10000] and [15000,35000] gives
        // 30000 ms.
        var coveredMillis = 0L
        for (interval in segment.coverage) {
            coveredMillis += interval.end - interval.start
        }
        val plannedAction = plannedActions[index]
        val result =
                when {
                    skipped -> "skipped"
                    // A planned duration of zero or less never counts as completed. With 30000 ms
                    // planned, 30000 ms covered gives completed and 12000 ms gives unfinished.
                    plannedAction.durationMillis > 0L &&
                            coveredMillis >= plannedAction.durationMillis -> "completed"
                    coveredMillis > 0L -> "unfinished"
                    else -> "not_started"
                }
        // The segment is cleared before record runs, so the callback sees a session with no open
        // segment.
        currentSegment = null
        segmentActive = false
        record(
                WorkoutActionRecord(
                        context = context,
                        actionId = plannedAction.actionId,
                        visit = segment,
                        result = result
                )
        )
    }

    fun pause() {
        // A second pause while the segment is already ended is ignored, so the counters rise once
        // per pause.
        if (finished || segmentEnded) return
        // Time up to now is booked under the pre-pause state, so it is not counted as paused.
        updateTimer()
        segmentEnded = true
        completedCount++
        currentSegment =
                currentSegment?.copy(pauseCount = currentSegment!!.pauseCount + 1)
    }

    fun setPaused(isPaused: Boolean) {
        // Books elapsed time under the old paused value before switching it.
        updateTimer()
        val wasPaused = paused
        paused = isPaused
        // Only the change from paused to running in an unfinished session counts as an
        // interruption. The summary handed to interruption already includes the new count.
        if (wasPaused && !isPaused && !finished) {
            pauseCount++
            interruption(buildSummary())
        }
    }

    fun updateTimer() {
        val now = ElapsedRealtimeRef()
        // Paused time accrues only after pause() has ended the segment and while setPaused(true)
        // holds. For example, lastTickTime 1000 and now 4000 add 3000 ms to activeMillis and to
        // the segment's pausedMillis.
        if (segmentEnded && paused && !finished) {
            // The value is clamped at zero, so a clock reading earlier than lastTickTime subtracts
            // nothing.
            val pausedMillis = (now - lastTickTime).coerceAtLeast(0L)
            activeMillis += pausedMillis
            currentSegment =
                    currentSegment?.copy(pausedMillis = currentSegment!!.pausedMillis + pausedMillis)
        }
        // lastTickTime advances on every call, so the same span is never booked twice.
        lastTickTime = now
    }

    fun buildSummary(): WorkoutSessionSummary {
        updateTimer()
        var completed = 0
        var partial = 0
        var skipped = 0
        var unfinished = 0
        var notStarted = 0
        actionProgresses.forEachIndexed { index, progress ->
            val plannedDurationMillis = plannedActions[index].durationMillis
            val actualDurationMillis = progress.coveredMillis()
            // Skips are counted apart from the when below, so an action that was skipped yet fully
            // covered adds to both skipped and completed.
            if (progress.everSkipped) {
                skipped++
            }
            when {
                // Each action lands in exactly one of completed, partial, unfinished or
                // notStarted, so these four sum to plannedActions.size; completion takes
                // precedence over having been skipped.
                plannedDurationMillis > 0L && actualDurationMillis >= plannedDurationMillis ->
                        completed++
                progress.everSkipped -> partial++
                actualDurationMillis > 0L -> unfinished++
                else -> notStarted++
            }
        }
        var plannedTotalDurationMillis = 0L
        for (plannedAction in plannedActions) {
            // Negative planned durations add nothing to the total.
            plannedTotalDurationMillis += plannedAction.durationMillis.coerceAtLeast(0L)
        }
        var activeTotalDurationMillis = 0L
        var contentPositionMillis = 0L
        for (progress in actionProgresses) {
            activeTotalDurationMillis += progress.activeMillis
            contentPositionMillis += progress.coveredMillis()
        }
        // completedCount goes out as pauseCount, activeMillis as pausedMillis, and pauseCount as
        // interruptionCount.
        return WorkoutSessionSummary(
                context = context,
                plannedActionCount = plannedActions.size,
                fullyCompletedActionCount = completed,
                skippedIncompleteActionCount = partial,
                everSkippedActionCount = skipped,
                partiallyCompletedUnskippedActionCount = unfinished,
                unplayedUnskippedActionCount = notStarted,
                plannedActionDurationMillis = plannedTotalDurationMillis,
                activeWorkoutDurationMillis = activeTotalDurationMillis,
                coveredActionDurationMillis = contentPositionMillis,
                pauseCount = completedCount,
                pausedMillis = activeMillis,
                interruptionCount = pauseCount
        )
    }

    companion object {
        // マージした区間を作る
        fun mergeIntervals(
                existing: List<CoverageInterval>,
                next: CoverageInterval
        ): ArrayList<CoverageInterval> {
            // Sorts existing plus next by start and folds each interval into the last merged one.
            // For example, [0,5], [3,8], [8,10] and [12,15] become [0,10] and [12,15], returned in
            // a new list.
            val merged = ArrayList<CoverageInterval>()
            (existing + next).sortedBy { it.start }.forEach { interval ->
                val last = merged.lastOrNull()
                // Touching intervals merge as well, because the test is start <= last.end.
                if (last != null && interval.start <= last.end) {
                    merged[merged.lastIndex] =
                            CoverageInterval(last.start, maxOf(last.end, interval.end))
                } else {
                    merged.add(interval)
                }
            }
            return merged
        }
    }
}

/*
 * Turns a WorkoutSessionSummary into the ordered parameter map of the session-end event. Counts
 * are copied as they are and durations are converted from milliseconds to seconds. It also adds
 * derived values: the count of actions skipped after completion and five percentages of the
 * planned totals. The instance holds a track function, but buildSummaryMap only builds the map and
 * sends nothing.
 */
package app.analytics.workout

import app.guide4.AppLogger
import workout2.WorkoutSessionSummary

/**
 * 训练 session 收尾统计事件。参数为 [WorkoutSessionSummary] 的汇总数值。
 */
class WorkoutSummaryEvents(
    val track: (String, Map<String, Any?>) -> Unit = AppLogger::logEvent,
) {

    /**
     * A LinkedHashMap keeps the keys in the order written here; the optional path, program and
     * percentage keys come after the fixed ones.
     */
    fun buildSummaryMap(s: WorkoutSessionSummary): LinkedHashMap<String, Any> {
        val ctx = s.context
        val planned = s.plannedActionCount
        val skipped = s.everSkippedActionCount
        val skippedIncomplete = s.skippedIncompleteActionCount
        val fullyCompleted = s.fullyCompletedActionCount
        val unplayed = s.unplayedUnskippedActionCount
        val plannedMs = s.plannedActionDurationMillis
        val coveredMs = s.coveredActionDurationMillis
        // skipped_completed_action_count is the ever-skipped count minus those skipped while
        // incomplete, so 5 skipped with 3 incomplete gives 2. Durations are divided by 1000.0, so
        // 90500 ms is sent as 90.5.
        return linkedMapOf<String, Any>(
            // 标识
            "workout_session_id" to ctx.sessionId,
            "Workout_ID" to ctx.workoutId,
            // 计数
            "planned_action_count" to planned,
            "fully_completed_action_count" to fullyCompleted,
            "skipped_incomplete_action_count" to skippedIncomplete,
            "ever_skipped_action_count" to skipped,
            "skipped_completed_action_count" to (skipped - skippedIncomplete),
            "partially_completed_unskipped_action_count" to s.partiallyCompletedUnskippedActionCount,
            "unplayed_unskipped_action_count" to unplayed,
            // 时长（秒）
            "planned_action_duration_seconds" to plannedMs / 1000.0,
            "active_workout_duration_seconds" to s.activeWorkoutDurationMillis / 1000.0,
            "covered_action_duration_seconds" to coveredMs / 1000.0,
            // 暂停
            "pause_count" to s.pauseCount,
            "paused_duration_seconds" to s.pausedMillis / 1000.0,
            "interruption_count" to s.interruptionCount,
        ).apply {
            // Null or blank path and program ids are left out rather than sent empty.
            ctx.pathId?.takeIf { it.isNotBlank() }?.let { put("path_id", it) }
            ctx.programId?.takeIf { it.isNotBlank() }?.let { put("program_id", it) }
            // Each percentage key is added only when percentOf returns a value, and it is stored
            // as a Double.
            WorkoutSessionSummary.percentOf(skipped.toLong(), planned.toLong())
                ?.let { put("ever_skipped_action_percent", it.toDouble()) }
            WorkoutSessionSummary.percentOf(skippedIncomplete.toLong(), planned.toLong())
                ?.let { put("skipped_incomplete_action_percent", it.toDouble()) }
            // Progress counts every planned action that was played or skipped: with 10 planned and
            // 3 unplayed, it is percentOf(7, 10).
            WorkoutSessionSummary.percentOf((planned - unplayed).toLong(), planned.toLong())
                ?.let { put("course_progress_percent", it.toDouble()) }
            WorkoutSessionSummary.percentOf(fullyCompleted.toLong(), planned.toLong())
                ?.let { put("fully_completed_action_percent", it.toDouble()) }
            WorkoutSessionSummary.percentOf(coveredMs, plannedMs)
                ?.let { put("duration_coverage_percent", it.toDouble()) }
        }
    }
}

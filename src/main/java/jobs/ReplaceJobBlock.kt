package jobs

/**
 * SuspendBlock kind 5's block: PlanSuspendTask task 3 (the previous cursor-blink job, the cursor's
 * blink state), which cancels and joins the previous job before it blinks the cursor.
 */
typealias ReplaceJobBlock = app.plan.task.PlanSuspendTask

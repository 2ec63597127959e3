package app.database.dao

import app.workout3.PlayTask
import app.workout3.WorkoutPlayer

// The workout player's names under which MultiCaseLambda kinds 25/26 build the play page's state: kind 26 is
// PlayTask.postTrainingState's update in compiled form (the same fields: the task's action, the next task's action, its
// play type, its time, its run id, whether a task comes before and after it).

/** Whether the task on screen is the workout's last one: then the feedback prompt holds the playback (no task follows). */
internal val WorkoutPlayer.isLastItem: Boolean
    get() = currentTask?.next == null

internal val PlayTask.interval get() = playAction
internal val PlayTask.nextTask get() = next
internal val PlayTask.exercise get() = playType
internal val PlayTask.intervalIndex get() = totalSec
internal val PlayTask.label get() = runId
internal val PlayTask.skippable get() = prev

// Kind 2 (a plan day's start from the plan tab): the tab's shown plan, read to see whether the plan is paused, is the view
// model's selected plan (the week WeekPlanLoader emits).
internal class PlanDataHolder(val state: kotlinx.coroutines.flow.StateFlow<app.plan2.MyPlanData?>)

internal val app.plan.ui.PlanViewModel.planData: PlanDataHolder
    get() = PlanDataHolder(selectedPlanState)

/** The pause dialog's companion read of kind 2: the Compose compiler's stability flag (0), as other dialogs' companion reads are. */
internal val app.plan.ui.PlanPauseDialog.Companion.id: Int
    get() = 0

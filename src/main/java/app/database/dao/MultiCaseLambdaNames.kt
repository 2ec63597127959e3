package app.database.dao

import app.workout3.PlayTask
import app.workout3.WorkoutPlayer

// The workout player's names under which MultiCaseLambda kinds 25/26 build the play page's state (brief step 1): kind 26 is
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

/*
 * Builds three lambdas that are handed to library hooks. The first is a DataStore migration body
 * that copies SharedPreferences entries into Preferences. The other two are Flow onCompletion
 * handlers, and each acts only when cause is null, which means the flow completed normally rather
 * than by an error or cancellation. The task handler updates the player's progress record when a
 * task ends. It then picks one of four outcomes: a final milestone, a periodic milestone, an
 * exercise feedback or nothing. Based on that outcome, it advances the player, finishes it, or
 * posts a feedback screen to the player's handler. The timer handler publishes -1 through the
 * timer's live data.
 */
package preferences

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.MutableLiveData
import timer.CountdownTimer
import workout2.FeedbackType2
import workout2.WorkoutFeedback
import workout2.WorkoutPlayAction
import kotlinx.coroutines.flow.FlowCollector
import app.workout3.PlayTask
import app.workout3.SettingsLambdaSelector
import screens.ShowFeedbackTask
import workout.TaskType
import app.analytics.workout.WorkoutAnalytics

/** Copies shared preferences that the data store does not hold yet into it. */
@Suppress("UNCHECKED_CAST")
internal fun preferencesMigration(): suspend (SharedPreferencesView, Preferences) -> Preferences = { prefs, current ->
    val existing = current.asMap().keys.map { it.name }
    val filtered = prefs.getAll().filter { (key, _) -> key !in existing }

    val resultQ = current.toMutablePreferences()

    for ((key, value) in filtered) {
        // The runtime type of each value picks the key type; for example, an Int 5 under "x" is
        // stored with intPreferencesKey("x"). Keys that already exist in the data store were
        // filtered out, so their current values win. A value of any other type is skipped. Sets
        // are cast to Set<String> unchecked, since string sets are the only sets SharedPreferences
        // stores.
        when (value) {
            is Boolean -> resultQ[booleanPreferencesKey(key)] = value
            is Float -> resultQ[floatPreferencesKey(key)] = value
            is Int -> resultQ[intPreferencesKey(key)] = value
            is Long -> resultQ[longPreferencesKey(key)] = value
            is String -> resultQ[stringPreferencesKey(key)] = value
            is Set<*> -> resultQ[stringSetPreferencesKey(key)] = value as Set<String>
        }
    }
    resultQ.toPreferences()
}

/** Runs when a play task's flow ends: records the progress and moves on or shows a feedback screen. */
internal fun <T> taskCompletion(task: PlayTask): suspend FlowCollector<T>.(Throwable?) -> Unit = { cause ->
    if (cause == null) {
        val player = task.player
        val handler = player.handler
        // A flow that ends after its task is no longer current, or while the player is finishing,
        // changes nothing. This keeps a late completion from advancing the player a second time.
        if (task == player.currentTask && !player.isFinishing) {
            // Ordinal 2 only advances the player, ordinal 3 does the progress and feedback work
            // below, and any other ordinal does nothing.
            when (task.type.ordinal) {
                2 -> player.moveToNext(false)
                3 -> {
                    player.onComplete?.invoke()
                    player.timer?.setRunning(false)
                    val progress = player.progress
                    val feedback: WorkoutFeedback? = run {
                        // Without a progress object there is no feedback, and control goes
                        // straight to the advance-or-finish logic.
                        if (progress == null) return@run null

                        val index = task.step.index
                        var next = player.firstTask
                        var burned = 0f
                        // Walks the linked task list from firstTask and counts each exercise's
                        // calories in proportion to its completed sets. For example, 40 calories
                        // with 2 of 3 sets done adds about 26.7. Steps with 0 sets are skipped,
                        // which also avoids dividing by zero.
                        while (next != null) {
                            val step = next.step
                            val sets = step.sets
                            if (next.type == TaskType.Exercise && sets > 0) {
                                burned += step.exercise.calories().toFloat() * next.completedSets() / sets
                            }
                            next = next.next
                        }
                        val calories = if (burned < 0f) 0f else burned
                        val config = progress.config
                        val pending = progress.pending
                        progress.queued.remove(index)
                        progress.finishCount++
                        val added = progress.doneIndexes.add(index)
                        val position = index + 1
                        progress.furthest = maxOf(progress.furthest, position)
                        progress.maxCalories = maxOf(progress.maxCalories, maxOf(calories, 0f))
                        if (added) {
                            progress.doneCount++
                            pending.remove(index)
                        }

                        // the last step finished with every step done
                        if (added && config.prompts.milestones && !progress.finalShown && progress.total > 0 &&
                            index == progress.total - 1 && progress.doneCount == progress.total && pending.isEmpty()
                        ) {
                            // Setting finalShown means the final milestone can appear at most once
                            // per progress record.
                            progress.finalShown = true
                            return@run WorkoutPlayAction.prepare(
                                WorkoutFeedback(
                                    FeedbackType2.Milestone, position, progress.total, 0, progress.doneCount,
                                    progress.maxCalories, false, true, progress.finishCount
                                )
                            )
                        }

                        if (added && config.prompts.milestones) {
                            val done = progress.doneCount
                            // Milestones fire at done counts 3, 5, 10, 15 and so on; 4 or 7 fire
                            // nothing. The add into milestonesShown returns false for a count
                            // already shown, so each count fires at most once.
                            if ((done == 3 || done >= 5 && done % 5 == 0) && progress.milestonesShown.add(done)) {
                                // milestoneCounter % 7 + 1 cycles through 1 to 7; a counter of 8
                                // gives 2. The flag after maxCalories is true when some earlier
                                // step is still pending.
                                val milestone = WorkoutPlayAction.prepare(
                                    WorkoutFeedback(
                                        FeedbackType2.Milestone, position, progress.total, progress.milestoneCounter % 7 + 1,
                                        progress.doneCount, progress.maxCalories, pending.any { it < index }, false,
                                        progress.finishCount
                                    )
                                )
                                // prepare can hand back a different feedback type, and the counter
                                // advances only when the result is still a Milestone.
                                if (milestone.type == FeedbackType2.Milestone) {
                                    progress.milestoneCounter++
                                }
                                return@run milestone
                            }
                        }

                        // This is reached only when no milestone was returned. An exercise
                        // feedback is built only when exercise prompts are enabled; otherwise
                        // there is no feedback.
                        if (config.prompts.exercises) {
                            WorkoutFeedback(
                                FeedbackType2.Exercise, position, progress.total, 0, progress.doneCount,
                                progress.maxCalories, false, false, progress.finishCount
                            )
                        } else {
                            null
                        }
                    }

                    // The end of a type-3 task is logged whether or not any feedback follows.
                    WorkoutAnalytics.logTaskEnd(player.uiState(), "natural", player.progress?.finishCount ?: 0)

                    if (feedback == null) {
                        // Once feedback has been shown, a task with no next task, or whose next
                        // task is the end, finishes the player and posts the finishing action.
                        // Otherwise, and also whenever no feedback was ever shown, the player
                        // simply advances.
                        if (player.feedbackShown) {
                            val next = task.next
                            if (next == null || next.isEnd) {
                                player.isFinishing = true
                                handler.post(SettingsLambdaSelector(4))
                            } else {
                                player.moveToNext(false)
                            }
                        } else {
                            player.moveToNext(false)
                        }
                    } else {
                        // While isFinishing stays true, the guard at the top ignores further
                        // completions, so the feedback screen is posted only once.
                        player.feedbackShown = true
                        player.isFinishing = true
                        handler.post(ShowFeedbackTask(25, feedback, player))
                    }
                }
            }
        }
    }
}

/** Runs when the countdown flow ends without an error and marks the countdown as over. */
internal fun <T> timerCompletion(timer: CountdownTimer): suspend FlowCollector<T>.(Throwable?) -> Unit = { cause ->
    if (cause == null) {
        (timer.liveData as MutableLiveData<Int>).value = -1
    }
}

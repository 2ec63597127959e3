/*
 * Drives a workout as a chain of PlayTask steps and keeps the shared ui state, the session and the
 * progress in line with it. load flattens the workout into preview, exercise and rest tasks, links
 * them and shows the first one as ready. moveNext and movePrevious cancel the current task and
 * then start or show its neighbour. Each task's countdown calls finishExercise and moveNext when
 * it runs out. Skips and natural ends are both recorded in the WorkoutFeedbackBuilder, and
 * reaching the end of the chain completes the session once and marks the state finished. Many
 * properties are aliases exposing the same fields under a second name.
 */
package app.workout3

import app.analytics.workout.WorkoutAnalytics
import app.metadata.MetaData
import app.model.type.PlayType
import app.model.type.ResumeState
import app.model.type.TrainingState
import app.model.type.WorkoutPlayUiState
import app.workout.Action
import app.workout.ActionType
import app.workout.Workout
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import state.StateHolder
import workout2.CountdownSound
import workout2.CountdownStyle
import workout2.FeedbackConfig
import workout2.ProgressStyle
import workout2.RestScreenType
import workout2.WorkoutExperienceConfig
import workout2.WorkoutFeedback
import workout2.WorkoutFeedbackBuilder
import workout2.WorkoutPlannedAction
import workout2.WorkoutPlayAction
import workout2.WorkoutPlayRestoreState
import workout2.WorkoutPreExerciseConfig
import workout2.WorkoutRestMessages
import workout2.WorkoutSaveItem
import workout2.WorkoutSession
import workout2.WorkoutSessionStatisticsState

internal class WorkoutPlayer(
    val scope: CoroutineScope,
    val stateHolder: StateHolder<WorkoutPlayUiState>,
) {
    var trainingState: TrainingState? = null
    var currentTask: PlayTask? = null
    var firstTask: PlayTask? = null
    /**
     * The task whose start last ran, or the rest moveNext last showed; PlayTask.start compares
     * against it to tell a resume from a new visit.
     */
    var lastTask: PlayTask? = null
    var session: WorkoutSession? = null
    var progress: WorkoutFeedbackBuilder? = null
    var isEnded = false
    var elapsedCount = 0
    var startTime = 0L
    var onStateChanged: (() -> Unit)? = null
    var statistics: WorkoutSessionStatisticsState? = null
    /**
     * While true, moveNext does nothing at all; onFeedback clears it before advancing.
     */
    var skipRequested = false
    /**
     * Blocks manual moveNext and all of movePrevious until onFeedback sees the expected feedback.
     */
    var awaitingFeedback = false
    var currentIndex = 0
    var completedSteps: List<Int> = emptyList()
    /**
     * Indexed by an exercise's actionIndexOfExercise; filled by load and also read and written as
     * frameIndices.
     */
    var skippedSteps: List<Int> = emptyList()
    var pendingSteps: List<Int> = emptyList()
    var playList = WorkoutExperienceConfig(
        preExercise = WorkoutPreExerciseConfig(
            countdownStyle = CountdownStyle.Default,
            countdownSound = CountdownSound.Default,
            progressStyle = ProgressStyle.Default,
        ),
        activeCountdownSound = CountdownSound.Default,
        feedback = FeedbackConfig(false, false),
        restScreen = RestScreenType.Default,
        restMessageIds = WorkoutRestMessages.ids,
        completionSound = CountdownSound.Default,
    )

    var trackState: WorkoutPlayRestoreState? = null
    private var label = ""

    val eventQueue = MetaData(8)

    /*
     * The names the player's prepare (WorkoutSuspendLambda kind 23) runs this player by: its store (the ui state
     * holder), whether a plan was built (a second prepare only applies the pending resume), whether the restored
     * result is on screen, how to go on after a restore, the current and first step, the experience config, the
     * session id, the planned actions and their keys, the plan positions that have frames (as load keeps them in
     * skippedSteps), the total and planned seconds, the saved position (trackState) and the session statistics.
     */
    val store: StateHolder<WorkoutPlayUiState>
        get() = stateHolder
    var started = false
    var resultShown = false
    var hasRestoredResult = false
    var restoredExtra = 0
    var pendingResume: ResumeState? = null
    var current: PlayTask?
        get() = currentTask
        set(value) { currentTask = value }
    var firstStep: PlayTask?
        get() = firstTask
        set(value) { firstTask = value }
    var config: WorkoutExperienceConfig
        get() = playList
        set(value) { playList = value }
    var sessionId = ""
    var plannedActions: List<WorkoutPlannedAction> = emptyList()
    var actionKeys: List<String> = emptyList()
    var frameIndices: List<Int>
        get() = skippedSteps
        set(value) { skippedSteps = value }
    /**
     * Same field as startTime, which load fills with the sum of exercise durations, leaving
     * previews and rests out.
     */
    var totalSeconds: Long
        get() = startTime
        set(value) { startTime = value }
    var plannedSeconds = 0L
    var restoreState: WorkoutPlayRestoreState?
        get() = trackState
        set(value) { trackState = value }
    var feedbackState: WorkoutSessionStatisticsState?
        get() = statistics
        set(value) { statistics = value }
    /**
     * Walks the chain from firstTask and keeps only exercises with at least one counted second;
     * realExerciseDuration is that count, not the planned exerciseTime.
     */
    val initialDuration: List<WorkoutSaveItem>
        get() {
            val list = mutableListOf<WorkoutSaveItem>()
            var task = firstTask
            while (task != null) {
                if (task.playType == PlayType.Exercise && task.getRepetitions() > 0) {
                    val p = task.playAction
                    list += WorkoutSaveItem(
                        action = p.action,
                        exerciseTime = p.exerciseTime,
                        realExerciseDuration = task.getRepetitions(),
                        actionIndexOfExercise = p.actionIndexOfExercise
                    )
                }
                task = task.next
            }
            return list
        }

    fun onFeedback(expectedFeedback: WorkoutFeedback) {
        // A feedback that doesn't match what the ui shows, or one that arrives when none is
        // awaited, is ignored.
        if (!awaitingFeedback || uiState.feedback != expectedFeedback) return
        awaitingFeedback = false
        val skip = if (skipRequested) {
            // Cleared before moveNext is called, because moveNext returns at once while
            // skipRequested is set.
            skipRequested = false
            true
        } else false
        stateHolder.update { it.copy(feedback = null, skipping = skip) }
        if (skip) {
            moveNext(false)
        }
    }

    val uiState: WorkoutPlayUiState
        get() = stateHolder.state.value

    fun moveNext(userInitiated: Boolean) {
        val manual = userInitiated
        // A pending skip blocks every call; awaiting feedback blocks only manual ones, so a
        // countdown running out still advances.
        if (skipRequested || awaitingFeedback && manual) return
        val current = currentTask
        // A manual move off an exercise counts as a skip unless finishExercise already recorded
        // that index; nextIndex never moves backwards.
        if (manual && current != null && current.playType == PlayType.Exercise) {
            val p = progress
            if (p != null) {
                val index = current.playAction.actionIndexOfExercise
                p.pendingIndexes.remove(index)
                if (index !in p.finishedIndexes) {
                    p.skippedIndexes.add(index)
                }
                p.nextIndex = max(p.nextIndex, index + 1)
            }
            val tag = progress?.round ?: 0
            WorkoutAnalytics.trackExerciseEnd(uiState, "skip", tag)
        }
        current?.cancel()
        if (manual && current?.playType == PlayType.Exercise) {
            // Only a manual skip of an exercise closes the segment with true; every other move
            // here closes it with false.
            session?.closeSegment(true)
        }
        val next = current?.next
        // With no current task this branch is taken too, so the workout is marked finished.
        if (next == null) {
            // normalEndReported makes the summary happen once even if the end of the list is reached
            // again.
            session?.takeIf { !it.finished && !it.normalEndReported }?.let { session ->
                session.complete()
                session.normalEndReported = true
                session.normalEnd(session.buildSummary())
            }
            stateHolder.update { it.copy(finished = true) }
        } else {
            if (current.playType == PlayType.Preview) {
                WorkoutAnalytics.trackActionEvent("Workout_PlayPage_Preview_ToNext", uiState)
            } else if (current.playType == PlayType.Exercise) {
                WorkoutAnalytics.trackActionEvent("Workout_PlayPage_Action_ToNext", uiState)
            }
            // Rest tasks are not started here; only their training state is published.
            if (next.isRest) {
                session?.closeSegment(false)
                // Making the rest the last task means the next exercise's start opens a new visit.
                lastTask = next
                currentTask = next
                next.postTrainingState(TrainingState.Playing)
            } else {
                currentTask = next
                next.start(true)
            }
        }
    }

    fun pause() {
        onStateChanged?.invoke()
        // Only a playing state turns into a paused Ready; the task is cancelled either way, and
        // its elapsed time is kept.
        if (uiState.trainingState == TrainingState.Playing) {
            stateHolder.update { it.copy(trainingState = TrainingState.Ready, paused = true) }
            WorkoutAnalytics.trackActionEvent("Workout_PlayPage_Action_Pause", uiState)
        }
        currentTask?.cancel()
    }

    /**
     * Builds the task chain of [workout] in play order. A set of one action without resources is
     * a rest; every other action with resources, repeated as its set and itself say, gets a 10 s
     * preview when it has one, then its exercise. The first task becomes current, ready to start.
     */
    fun load(workout: Workout) {
        // The flattened plan: the non-rest actions, with set and action repeats expanded.
        val actions = ArrayList<Action>()
        for (set in workout.sets) repeat(set.repeatCount) {
            for (action in set.actions.filter { it.actionType != ActionType.rest }) {
                repeat(action.repeatCount) { actions.add(action) }
            }
        }
        // Positions in the flattened plan whose action has resources; an exercise index maps to
        // its planned action through them.
        skippedSteps = actions.indices.filter { !actions[it].resources.isNullOrEmpty() }
        val tasks = ArrayList<PlayTask>()
        var actionIndex = 0
        var exerciseIndex = 0
        var restCount = 0
        var totalSeconds = 0L
        for (set in workout.sets) repeat(set.repeatCount) {
            val only = set.actions.singleOrNull()
            // A set whose only action has no resources becomes one rest task per set repeat; it
            // uses an action index but no exercise index, and restCount is numbered from 1.
            if (only != null && only.resources.isNullOrEmpty()) {
                restCount++
                val item = WorkoutPlayAction(only, actionIndex++, exerciseIndex, restCount, 0, 0)
                tasks += PlayTask(this, item, PlayType.Rest)
                return@repeat
            }
            for (action in set.actions) {
                if (action.resources.isNullOrEmpty()) continue
                repeat(action.repeatCount) {
                    // The preview task shares the exercise's WorkoutPlayAction, and only the
                    // exercise adds to totalSeconds.
                    val previewSeconds = if (action.isPreview) 10 else 0
                    val item = WorkoutPlayAction(
                        action, actionIndex++, exerciseIndex++, restCount, previewSeconds, action.exerciseDuration
                    )
                    if (previewSeconds > 0) tasks += PlayTask(this, item, PlayType.Preview)
                    tasks += PlayTask(this, item, PlayType.Exercise)
                    totalSeconds += action.exerciseDuration
                }
            }
        }
        // Tasks are doubly linked in play order.
        for (i in 0 until tasks.size - 1) {
            tasks[i].next = tasks[i + 1]
            tasks[i + 1].prev = tasks[i]
        }
        firstTask = tasks.firstOrNull()
        currentTask = firstTask
        // Null so that the first task's start opens a session visit.
        lastTask = null
        startTime = totalSeconds
        // Sized by the number of exercise items, matching the actionIndexOfExercise values 0 until
        // exerciseIndex.
        progress = WorkoutFeedbackBuilder(exerciseIndex, playList)
        val sizeOfExercise = exerciseIndex
        // actionSize counts rest and exercise items; previews add nothing because they reuse their
        // exercise's item.
        val size = actionIndex
        stateHolder.update {
            it.copy(
                workoutId = workout.id,
                workoutName = workout.name,
                workoutSessionId = UUID.randomUUID().toString(),
                actionSize = size,
                actionSizeOfExercise = sizeOfExercise,
            )
        }
        // Shown as Ready only; nothing counts down until start is called on it.
        firstTask?.postTrainingState(TrainingState.Ready)
    }

    /** Records the natural end of [task]'s exercise in the progress. */
    fun finishExercise(task: PlayTask) {
        val p = progress ?: return
        val index = task.playAction.actionIndexOfExercise
        p.pendingIndexes.remove(index)
        // round counts every natural finish, repeats of the same index included; an index that was
        // skipped and later finishes leaves skippedIndexes.
        p.round++
        if (p.finishedIndexes.add(index)) p.skippedIndexes.remove(index)
        p.nextIndex = max(p.nextIndex, index + 1)
        WorkoutAnalytics.trackExerciseEnd(uiState, "natural", p.round)
    }

    fun movePrevious() {
        if (awaitingFeedback) return
        val current = currentTask ?: return
        val prev = current.prev ?: return
        if (current.playType == PlayType.Preview) {
            WorkoutAnalytics.trackActionEvent("Workout_PlayPage_Preview_ToLast", uiState)
        } else if (current.playType == PlayType.Exercise) {
            WorkoutAnalytics.trackActionEvent("Workout_PlayPage_Action_ToLast", uiState)
        }
        // Steps back over rests: the rest becomes current and the recursion goes one step further,
        // with no analytics for the rest itself; if the rest has no predecessor, the chain stops
        // on it without starting it.
        if (prev.isRest) {
            currentTask?.cancel()
            currentTask = prev
            movePrevious()
        } else {
            currentTask?.cancel()
            currentTask = prev
            // Going back always restarts the step from its full length with a new runId.
            prev.start(true)
        }
    }
}

/*
 * Runs one step of a workout (a preview, an exercise or a rest) as a countdown coroutine and
 * publishes its state through the player's ui state holder. The player links tasks into a doubly
 * linked chain through prev and next. start cancels any running countdown, opens a session visit
 * when a new step begins, then launches a countdown flow whose ticks update totalSec and the shown
 * countdown. When that flow ends on its own, the task records a finished exercise and asks the
 * player to move on. cancel leaves elapsedMs, reps and totalSec untouched, so a later start(false)
 * resumes where it stopped.
 */
package app.workout3

import app.activities2.ElapsedRealtimeRef
import app.model.type.PlayType
import app.model.type.TrainingState
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import workout2.WorkoutActionVisit
import workout2.WorkoutPlayAction

internal class PlayTask(
    private val executor: WorkoutPlayer,
    val playAction: WorkoutPlayAction,
    val playType: PlayType,
) {
    val isRest
        get() = playType == PlayType.Rest

    /** The player this task runs in (app.database.dao.MultiCaseLambda 26 asks it whether this is its last item). */
    val player: WorkoutPlayer
        get() = executor
    var prev: PlayTask? = null
    var next: PlayTask? = null

    /*
     * The names the player's prepare (WorkoutSuspendLambda kind 23, app.player.PlayStep) restores a step by: its
     * item, the step before it, its length, the seconds it stood at, the seconds a restore put it at, the
     * countdown a resume continues from (start(false)), the counted repetitions, and setActive = start.
     */
    val item: WorkoutPlayAction
        get() = playAction
    var previous: PlayTask?
        get() = prev
        set(value) { prev = value }
    val durationSeconds: Int
        get() = baseSec
    /**
     * Truncates, so 2999 ms reads as 2 seconds; the setter writes whole seconds back as
     * milliseconds.
     */
    var elapsedSeconds: Int
        get() = (elapsedMs / 1000).toInt()
        set(value) { elapsedMs = value * 1000L }
    var restoredSeconds = 0
    var remainingMillis: Long
        get() = totalSec * 1000L
        set(value) { totalSec = ((value + 999) / 1000).toInt() }
    var remainingCount: Int
        get() = reps
        set(value) { reps = value }

    fun setActive(completed: Boolean) = start(completed)
    private var job: Job? = null
    /**
     * Exercise time counted so far, in milliseconds; only the exercise countdown advances it and
     * only start(true) zeroes it.
     */
    var elapsedMs = 0L
    var running = false
    /**
     * Whole seconds of exercise actually counted, one for each second boundary the countdown
     * crosses.
     */
    private var reps = 0
    private val baseSec =
        if (playType == PlayType.Preview) playAction.previewTime else playAction.exerciseTime
    var remainingSec = baseSec
    /**
     * The countdown value last emitted; start(false) continues from it for preview and rest tasks.
     */
    var totalSec = baseSec
    /**
     * Regenerated on each fresh start and published as playbackInstanceId, so a restart shows as a
     * new playback.
     */
    var runId: String = UUID.randomUUID().toString()

    /**
     * Invokes onStateChanged before and after stopping the job.
     */
    fun cancel() {
        val e = executor
        e.onStateChanged?.invoke()
        running = false
        job?.cancel()
        job = null
        e.onStateChanged?.invoke()
    }

    fun getRepetitions(): Int = if (playType == PlayType.Exercise) reps else 0

    /** Publishes this task as the one on screen, in [trainingState]. */
    fun postTrainingState(trainingState: TrainingState) {
        executor.stateHolder.update {
            it.copy(
                trainingState = trainingState,
                playAction = playAction,
                playNextAction = next?.playAction,
                playType = playType,
                countdownTime = totalSec,
                playbackInstanceId = runId,
                hasPrev = prev != null,
                hasNext = next != null,
                paused = false,
            )
        }
    }

    fun start(completed: Boolean) {
        cancel()
        with(executor) {
            onStateChanged?.invoke()

            // True when the player's last task was this same action's preview; the exercise then
            // continues the visit that preview opened instead of opening another.
            val previousEndedEarly =
                lastTask?.playType == PlayType.Preview &&
                        playType == PlayType.Exercise &&
                        lastTask?.playAction == playAction

            // A start(false) on the task that already ran is a resume and opens no visit; a
            // start(true) always may.
            if (this@PlayTask != lastTask || completed) {
                if (playType == PlayType.Rest) {
                    session?.closeSegment(false)
                } else if (!previousEndedEarly) {
                    // Opens a new visit of this action in the session.
                    val index = skippedSteps.getOrNull(playAction.actionIndexOfExercise)
                    val s = session
                    // index is this exercise's position in the flattened plan (see load); a
                    // missing or out-of-range position, or a finished session, opens nothing.
                    if (index != null && s != null && !s.finished && index >= 0 && index < s.plannedActions.size) {
                        s.closeSegment(false)
                        s.updateTimer()
                        s.segmentEnded = false
                        // The new visit's round is the action's visit count after the increment,
                        // so a first visit is round 1.
                        val ap = s.actionProgresses[index].let {
                            it.copy(visits = it.visits + 1)
                        }
                        s.actionProgresses[index] = ap
                        s.currentIndex++
                        s.currentSegment = WorkoutActionVisit(
                            index = index,
                            sequence = s.currentIndex,
                            round = ap.visits,
                            coverage = emptyList(),
                            pauseCount = 0,
                            pausedMillis = 0
                        )
                        s.segmentActive = false
                        s.totalPausedMillis = 0
                        s.startTime = ElapsedRealtimeRef()
                    }
                }
            }

            lastTask = this@PlayTask

            if (completed) { elapsedMs = 0; reps = 0 }
            if (completed) runId = UUID.randomUUID().toString()

            // A resume restarts from the last countdown value, a fresh start from the full length.
            remainingSec = if (completed) baseSec else totalSec
            if (job != null) return
            running = true
            totalSec = remainingSec
            postTrainingState(TrainingState.Playing)

            job = countdown()
                .flowOn(Dispatchers.Main)
                .onEach { remaining ->
                    totalSec = remaining
                    stateHolder.update { it.copy(countdownTime = remaining) }
                }
                .onCompletion { cause ->
                    if (cause == null) {
                        running = false
                        if (playType == PlayType.Exercise) finishExercise(this@PlayTask)
                        moveNext(false)
                    }
                }
                .launchIn(scope)
        }
    }

    // Exercise tasks tick in steps of at most 100 ms and count whole elapsed seconds;
    // other tasks count down once per second from remainingSec.
    private fun countdown(): Flow<Int> = flow {
        val s = executor
        if (playType == PlayType.Exercise) {
            val totalDurationMs = baseSec.coerceAtLeast(0) * 1000L
            // Ceiling of the remaining milliseconds: a 30 s exercise with 100 ms elapsed still
            // shows 30.
            var remaining = (totalDurationMs - elapsedMs + 999) / 1000
            emit(remaining.toInt())
            if (elapsedMs >= totalDurationMs) return@flow
            var step = min(100L, totalDurationMs - elapsedMs)
            delay(step)
            while (true) {
                s.onStateChanged?.invoke()
                val before = elapsedMs / 1000
                elapsedMs += step
                // Adds the second boundaries this step crossed, so at 1000 ms reps becomes 1 and
                // the shown value drops to 29.
                reps += ((elapsedMs / 1000) - before).toInt()
                s.onStateChanged?.invoke()
                val rem = (totalDurationMs - elapsedMs + 999) / 1000
                // Ticks within the same second emit nothing, because onEach keeps totalSec at the
                // last emitted value.
                if (rem.toInt() != totalSec) emit(rem.toInt())
                if (elapsedMs >= totalDurationMs) break
                step = min(100L, totalDurationMs - elapsedMs)
                delay(step)
            }
        } else {
            var i = remainingSec
            if (i < 0) return@flow
            emit(i)
            while (true) {
                // A preview waits one more second after showing 0, so a 10 s preview lasts 11 s; a
                // rest ends right at 0, so 3 shows 3, 2, 1, 0 over 3 s.
                if (i > 0 || playType == PlayType.Preview) delay(1000L)
                i--
                if (i < 0) return@flow
                emit(i)
            }
        }
    }
}

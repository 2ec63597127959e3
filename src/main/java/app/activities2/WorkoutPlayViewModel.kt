/*
 * Drives the workout play screen around a WorkoutPlayer controller that shares this model's ui
 * state holder. Intents arrive through handleIntent or the page-facing wrappers; while feedback is
 * showing the play controls are dropped, and previous, next, toggle and pause pass through
 * runThrottled, at most one per 800 ms. The ui state is mapped into the page's LiveData and
 * checked by shouldReportState for one report per playback instance. sampleStatisticsPlayback is
 * the controller's state-change callback and also runs before pauses and on clearing, crediting
 * time played since the previous sample to the current action.
 */
package app.activities2

import android.content.ContentResolver
import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.compose3.ScreenshotObserver
import app.coroutine4.EventLiveData
import app.di.ServiceLocator
import app.model.type.TrainingState
import app.model.type.PlayType
import app.model.type.WorkoutPlayUiState
import app.workout.Workout
import app.workout.review.DelayedRunnable
import app.workout.review.RotationListener
import app.workout.review.SoundManager
import app.workout.review.WorkoutSessionReference
import app.workout3.WorkoutPlayer
import com.bumptech.glide.d_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import monitor.RotationMonitor
import mvi.UiIntent
import app.media.BooleanCallback
import tracking.PlaybackReportTracker
import workout2.CoverageInterval
import workout2.FeedbackBodyFinished
import workout2.FeedbackFinished
import workout2.FeedbackType2
import workout2.PlayIntent
import workout2.RestCompleted
import workout2.WorkoutExperienceConfig
import workout2.WorkoutFeedback
import workout2.WorkoutPlayAction
import workout2.WorkoutSession

class WorkoutPlayViewModel : ViewModel() {

    val eventQueue = EventLiveData<Any>(4)
    val playbackListeners = RotationMonitor(eventQueue)
    internal val player: ExoPlayer = ServiceLocator.createPlayer()
    var enabled: Boolean = true
    /**
     * While this job is active, further prepareWorkout calls are dropped.
     */
    var prepareJob: Job? = null
    /**
     * Wall-clock time of the last action runThrottled let through; starting at 0 lets the first
     * action pass.
     */
    var lastActionTime = 0L
    internal var playbackJob: Job? = null
    /**
     * Starts Ready with PlayType.Unknown and empty strings; its holder is the one handed to
     * sessionController below, so both read the same state.
     */
    val uiStateHolder = d_2.P(
        this, WorkoutPlayUiState(
            "",
            "",
            "",
            0,
            0,
            TrainingState.Ready,
            WorkoutPlayAction(),
            null,
            PlayType.Unknown,
            0,
            "",
            null,
            false,
            false,
            false
        )
    )

    val statsListener = BooleanCallback(this, 1)

    internal val sessionController = WorkoutPlayer(viewModelScope, uiStateHolder.holder)
    var playerState: WorkoutSessionReference? = null
    val trackingState = PlaybackReportTracker()
    internal var sessionTracker: WorkoutExperienceConfig? = null
    var started: Boolean = false
    /**
     * currentFeedback, feedbackStartTime and pausedAtMillis feed getFeedbackDelay; 0 in either
     * time field means not started or not paused.
     */
    var currentFeedback: WorkoutFeedback? = null
    var feedbackStartTime: Long = 0L
    var pausedAtMillis: Long = 0L

    /**
     * Must be true for sampleStatisticsPlayback to let the next span count as coverage.
     */
    internal val isBusy = MutableStateFlow(false)

    /** The experience config the player's prepare (WorkoutSuspendLambda kind 23) loads once and keeps here: sessionTracker. */
    var experienceConfig: WorkoutExperienceConfig?
        get() = sessionTracker
        set(value) { sessionTracker = value }

    /** Whether the player's prepare may go on (kind 23 waits until it is true); nothing holds it back yet. */
    val readyState = MutableStateFlow(true)

    /*
     * The player as review's compiled Java callers reach it (WorkoutPlayCollector 0, WorkoutPlayLambda 1,
     * WorkoutPlayClickListener): setWorkout = prepareWorkout, send = handleIntent, runAction = runThrottled (a user's
     * action, throttled), uiState = the ui state now.
     */
    fun setWorkout(workout: Workout, onPrepared: () -> Unit) = prepareWorkout(workout, onPrepared)

    fun send(intent: UiIntent) = handleIntent(intent)

    fun runAction(action: () -> Unit) = runThrottled(action)

    val uiState: WorkoutPlayUiState
        get() = uiStateHolder.holder.state.value

    init {
        // Every controller state change now samples statistics; onCleared clears this hook before
        // releasing the player.
        sessionController.onStateChanged = ::sampleStatisticsPlayback
        player.addListener(statsListener)
    }

    /**
     * The module player page's (module.workout.player.WorkoutPlayFragment) view of this player: its ui state in the page's
     * terms, each state once (a ui change that the page's terms don't show, such as the pause when the page leaves after
     * the end, is not sent again: the page's Finished navigates once).
     */
    private var pausedByBack = false
    val state: androidx.lifecycle.LiveData<xh.WorkoutSessionState> by lazy {
        uiStateHolder.holder.state.asLiveData().map { ui ->
            val actions = ArrayList<workout2.WorkoutPlayAction>()
            // Walks the task list and keeps each play action once: a task's action is added only
            // when its actionIndex equals the count so far, so tasks with indices 0, 0, 1 give two
            // actions.
            var task = sessionController.firstTask
            while (task != null) {
                if (task.playAction.actionIndex == actions.size) actions.add(task.playAction)
                task = task.next
            }
            xh.sessionStateOf(ui, actions, pausedByBack)
        }.distinctUntilChanged()
    }

    /** The running session as the session factory (WorkoutSessionReference, playerState) reuses and replaces it: the controller's. */
    var activeSession: WorkoutSession?
        get() = sessionController.session
        set(value) {
            sessionController.session = value
        }

    /** The workout on screen (the player's ui state). */
    val workoutId: String
        get() = uiStateHolder.holder.state.value.workoutId

    /** Where the workout was started from; a plan session is made only for "MyPlanDetail". */
    var source: String = ""

    /** Whether plan sessions are turned off for this player. */
    var isSessionDisabled: Boolean = false

    fun onBackClick() {
        // Set before the pause, so the page state mapped from the resulting ui state carries it.
        pausedByBack = true
        handleIntent(PlayIntent.Pause)
    }

    fun onBackPauseResume() {
        pausedByBack = false
        handleIntent(PlayIntent.TogglePlay)
    }

    fun onPlayPauseClick() {
        pausedByBack = false
        handleIntent(PlayIntent.TogglePlay)
    }

    fun onLastClick() = handleIntent(PlayIntent.Previous)

    fun onNextClick() = handleIntent(PlayIntent.Next)

    fun load(workout: Workout) = prepareWorkout(workout) {}

    /** The page's events: it went to the background (WorkoutSession.Event), which pauses. */
    fun dispatch(event: xh.WorkoutSession) {
        when (event) {
            xh.WorkoutSession.Event -> handleIntent(PlayIntent.Pause)
        }
    }

    fun runThrottled(block: () -> Unit) {
        val now = System.currentTimeMillis()
        // Lets an action through only if more than 800 ms passed since the last one, or the clock
        // went back; for example, with the last at 10_000, 10_500 is dropped and 10_900 runs.
        if (now - lastActionTime > 800L || now < lastActionTime) {
            lastActionTime = now
            block()
        }
    }


    /**
     * Returns true at most once per playbackInstanceId: only while Playing, with
     * feedbackBlocksPlayback unset, countdownTime at 3, a non-empty id and a Preview or Exercise
     * play type.
     */
    fun shouldReportState(state: WorkoutPlayUiState): Boolean {
        val tracker = trackingState
        val isTraining = state.trainingState == TrainingState.Playing
        val hasFeedback = state.feedbackBlocksPlayback
        val countdownStarted = state.countdownTime == 3
        val hasPlaybackId = state.playbackInstanceId.isNotEmpty()

        if (!isTraining || hasFeedback || !countdownStarted || !hasPlaybackId) {
            return false
        }

        val playTypeOk = state.playType in listOf(PlayType.Preview, PlayType.Exercise)

        if (!playTypeOk) {
            return false
        }

        if (state.playbackInstanceId == tracker.lastReportedId) {
            return false
        }

        // The id is stored only when reporting, so a later state for the same instance returns
        // false.
        tracker.lastReportedId = state.playbackInstanceId
        return true
    }

    fun handleIntent(
        intent: UiIntent,
    ) {
        val skip = PlayIntent.Skip
        val togglePlay = PlayIntent.TogglePlay
        val next = PlayIntent.Next
        val previous = PlayIntent.Previous
        val restartExercise = PlayIntent.RestartExercise
        val pause = PlayIntent.Pause

        // While feedback is showing, previous, next, toggle and pause are ignored; skip, restart,
        // feedback and rest intents still go through.
        val hasFeedback = uiStateHolder.holder.state.value.feedback != null
        if (hasFeedback && intent in listOf<UiIntent>(previous, next, togglePlay, pause)) {
            return
        }

        when {
            intent == previous -> {
                // Play controls are throttled; skip and the other intents run at once.
                runThrottled(ActionBlock(this, 0))
            }

            intent == next -> {
                runThrottled(ActionBlock(this, 1))
            }

            intent == skip -> {
                SoundManager.clearQueue()
                SoundManager.soundPlayer?.stop()
                sessionController.moveNext(userInitiated = false)
            }

            intent == togglePlay -> {
                runThrottled(ActionBlock(this, 2))
            }

            intent == pause -> {
                runThrottled(ActionBlock(this, 3))
            }

            intent == restartExercise -> {
                // Copies the state's training state into the controller before pausing.
                sessionController.trainingState = sessionController.stateHolder.state.value.trainingState
                sessionController.pause()
            }

            intent is FeedbackFinished -> {
                sessionController.onFeedback(intent.feedback)
            }

            intent is FeedbackBodyFinished -> {
                val payload = intent.feedback
                val controller = sessionController
                // Acts only when the controller waits for feedback, a skip is pending and the
                // payload is the same object as the shown feedback.
                if (!controller.awaitingFeedback) {
                    return
                }
                if (!controller.skipRequested) {
                    return
                }
                if (controller.uiState.feedback !== payload) {
                    return
                }
                val next = controller.currentTask?.next
                // With a non-rest task next, the skip is consumed and play moves on; with no next
                // task or a rest next, the payload goes to onFeedback instead.
                if (next != null && !next.isRest) {
                    controller.skipRequested = false
                    controller.moveNext(userInitiated = false)
                } else {
                    controller.onFeedback(payload)
                }
            }

            intent is RestCompleted -> {
                val restData = intent.statistics
                sessionController.also { controller ->
                    controller.elapsedCount = controller.elapsedCount + restData.restDuration
                    controller.moveNext(userInitiated = false)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns how long feedback has left to show: 1_750 ms for exercise feedback, 2_500 ms for
     * others, minus the time since feedbackStartTime up to the pause or now. For example, exercise
     * feedback started at 10_000 and paused at 11_000 leaves 750; feedback other than
     * currentFeedback gets 0, and feedback not yet started gets the full time.
     */
    fun getFeedbackDelay(feedback: WorkoutFeedback): Long {
        if (currentFeedback != feedback) {
            return 0L
        }

        val totalDuration = when (feedback.type) {
            FeedbackType2.Exercise -> 1_750L
            else -> 2_500L
        }

        if (feedbackStartTime == 0L) {
            return totalDuration
        }

        val pausedAt = pausedAtMillis.takeUnless { it == 0L } ?: SystemClock.elapsedRealtime()
        val elapsed = pausedAt - feedbackStartTime
        val remaining = totalDuration - elapsed

        return if (remaining < 0L) 0L else remaining
    }

    /**
     * Divides the sum of each task's getRepetitions by sessionController.startTime and scales to a
     * percent; for example, 30 and 120 give 25.0.
     */
    fun getProgressPercent(showComplete: Boolean): Double {
        val startTimestamp = sessionController.startTime

        var total = 0L
        var pointer = sessionController.firstTask
        while (pointer != null) {
            total += pointer.getRepetitions()
            pointer = pointer.next
        }

        val completed = total.toDouble()
        val totalDuration = startTimestamp.toDouble()

        // Double.MIN_VALUE is the smallest positive double, so startTime must be above 0 and the
        // sum must not exceed it; otherwise, or for a result outside 0 to 100, the result is 0.0,
        // and showComplete gives 100.0 only when these checks pass.
        if (totalDuration in Double.MIN_VALUE.rangeTo(Double.MAX_VALUE) &&
            completed in 0.0..totalDuration
        ) {
            if (showComplete) {
                return 100.0
            }

            val percent = (completed / totalDuration) * 100.0
            return if (percent in 0.0..100.0) percent else 0.0
        }
        return 0.0
    }

    fun releasePlayers() {
        // Samples before pausing so time played up to now is credited; the controller itself is
        // not paused here.
        sampleStatisticsPlayback()

        player.pause()

        for (activePlayer in SoundManager.activePlayers) {
            activePlayer.pause()
        }

        val delegate = SoundManager.getSoundPlayer()
        if (delegate.isPlaying) {
            delegate.pause()
        }

        SoundManager.pauseMusic()
    }

    fun stopPlayback() {
        // State 1 is Player.STATE_IDLE; an idle player must be prepared before play can start.
        if (player.playbackState == 1) {
            player.prepare()
        }

        player.isPlaying.let { ready ->
            if (!ready) {
                player.play()
            }
        }
        SoundManager.resumeAll()
    }

    override fun onCleared() {
        // Detach the screenshot and rotation watchers.
        val monitor = playbackListeners
        val observer = monitor.screenshotObserver as ScreenshotObserver
        // Clearing the owner and pending runner keeps these watchers from holding or calling into
        // the cleared model.
        observer.owner = null
        val resolver = observer.source as ContentResolver?
        resolver?.unregisterContentObserver(observer)
        val rotationListener = monitor.rotationListener as RotationListener
        rotationListener.pendingRunner = null
        rotationListener.disable()
        (monitor.handler as Handler).removeCallbacks(monitor.pendingTask as DelayedRunnable)
        // A last sample runs before the job is cancelled and the player released, while both can
        // still be read.
        sampleStatisticsPlayback()
        playbackJob?.cancel(null)
        player.removeListener(statsListener)
        sessionController.onStateChanged = null
        player.release()
    }

    fun prepareWorkout(
        workout: Workout,
        onPrepared: () -> Unit,
    ) {
        val pending = prepareJob
        // A call made while loading is dropped along with its onPrepared; once the job ends, a new
        // workout can load.
        if (pending?.isActive == true) {
            return
        }
        prepareJob = viewModelScope.launch {
            sessionController.load(workout)
            onPrepared()
        }
    }

    // Adds the span played since the last sample to the current action's coverage and active time.
    fun sampleStatisticsPlayback() {
        val controller = sessionController
        // Without a session nothing is recorded, not even the new baseline.
        val session = controller.session ?: return
        val elapsedMs = controller.currentTask?.elapsedMs ?: 0L
        val busy = isBusy.value

        // Coverage for the coming span is allowed only if isBusy is set, the video plays, the
        // current task is a running Exercise, the ui is Playing and no feedback is shown or
        // awaited.
        val allowCoverage = busy && player.isPlaying && run {
            val task = controller.currentTask
            task != null && task.playType == PlayType.Exercise && task.running
        } && run {
            controller.uiState.trainingState == TrainingState.Playing
        } && controller.uiState.feedback == null && !controller.awaitingFeedback

        val progresses = session.actionProgresses
        val now = ElapsedRealtimeRef()
        val segment = session.currentSegment

        // Whether the span since the previous sample counts was decided by that sample's
        // segmentActive, not by the conditions now.
        if (!session.finished && segment != null) {
            val index = segment.index
            if (session.segmentActive) {
                val action = session.plannedActions[index]
                val duration = action.durationMillis
                val durationMs = if (duration < 0L) 0L else duration
                val pausedMs = session.totalPausedMillis
                // totalPausedMillis holds the task's elapsedMs from the last sample, and both ends
                // are clamped into the action's duration. For example, a duration of 30_000, a
                // last value of 5_000 and a current value of 12_000 give an interval from 5_000 to
                // 12_000; if elapsed went back, there is no interval.
                val lastPausedMs = pausedMs.coerceIn(0L, durationMs)
                val currentPausedMs = elapsedMs.coerceIn(0L, durationMs)

                val progressRecord = progresses[index]
                val interval = if (currentPausedMs > lastPausedMs) {
                    CoverageInterval(lastPausedMs, currentPausedMs)
                } else {
                    null
                }

                val updatedCoverage = if (interval != null) {
                    WorkoutSession.mergeIntervals(progressRecord.coverage, interval)
                } else {
                    progressRecord.coverage
                }

                // Active time grows by the wall time since the last sample, never by a negative
                // amount.
                val additionalActiveMillis = (now - session.startTime).let {
                    if (it >= 0L) it else 0L
                }
                val updatedActive = progressRecord.activeMillis + additionalActiveMillis

                progresses[index] = progressRecord.copy(
                    coverage = updatedCoverage,
                    activeMillis = updatedActive
                )

                if (interval != null) {
                    session.currentSegment =
                        segment.copy(
                            coverage = WorkoutSession.mergeIntervals(
                                segment.coverage,
                                interval
                            )
                        )
                }
            }
        }

        // This sample's elapsed time and clock become the next sample's baseline, and its
        // conditions decide whether the next span counts.
        session.totalPausedMillis = elapsedMs
        session.startTime = now
        session.segmentActive = allowCoverage && !session.finished && session.currentSegment != null
    }
}

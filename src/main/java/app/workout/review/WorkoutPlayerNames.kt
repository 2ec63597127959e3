package app.workout.review

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.activities2.WorkoutPlayViewModel
import app.analytics.workout.WorkoutSummaryEvents
import app.workout.handlers.WorkoutLambdaDispatcher
import app.workout.model.PlaybackEvent
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment
import workout2.PlayIntent
import workout2.WorkoutActionRecord
import workout2.WorkoutSessionSummary

// The player page's names as its video player's listener (WorkoutPlayerListener kind 1) reads them: the view model's ui
// state holder (playController.uiState.value), its playback events, the page's shared workout model and its video view.
val WorkoutPlayViewModel.playController get() = uiStateHolder.holder

val <S : state.UiState> state.StateHolder<S>.uiState get() = state

fun WorkoutPlayFragment.getWorkoutViewModel() = workoutViewModel

/** A failed video pauses the workout. */
fun WorkoutPlayViewModel.dispatch(event: PlaybackEvent) {
    when (event) {
        PlaybackEvent.Error -> handleIntent(PlayIntent.Pause)
    }
}

/** The video began playing: the page's video view shows. */
fun WorkoutPlayFragment.onPlayerReady(player: ExoPlayer) {
    binding?.playerView?.visibility = View.VISIBLE
}

/** The session summary events of the player (WorkoutSessionReference's tracker: the session's record/end callbacks). */
val WorkoutPlayViewModel.tracker: WorkoutSummaryEvents get() = WorkoutSummaryEvents()

/** A newly bound session is sampled at once, as each state change of the player is (sampleStatisticsPlayback). */
val WorkoutPlayViewModel.sessionObserver: (workout2.WorkoutSession) -> Unit get() = { sampleStatisticsPlayback() }

// The tracker's callbacks as the session calls them: the bodies are WorkoutLambdaDispatcher's bound references 14-16.
fun WorkoutSummaryEvents.action(record: WorkoutActionRecord) {
    WorkoutLambdaDispatcher(1, this, WorkoutSummaryEvents::class.java, "action",
        "action(Lworkout2/WorkoutActionRecord;)V", 0, 14).invoke(record)
}

fun WorkoutSummaryEvents.normalEnd(summary: WorkoutSessionSummary) {
    WorkoutLambdaDispatcher(1, this, WorkoutSummaryEvents::class.java, "normalEnd",
        "normalEnd(Lworkout2/WorkoutSessionSummary;)V", 0, 15).invoke(summary)
}

fun WorkoutSummaryEvents.interruption(summary: WorkoutSessionSummary) {
    WorkoutLambdaDispatcher(1, this, WorkoutSummaryEvents::class.java, "interruption",
        "interruption(Lworkout2/WorkoutSessionSummary;)V", 0, 16).invoke(summary)
}

/** The page's binding check as WorkoutRunnable reads it, a property (the page holds it as isBindingNull()). */
val WorkoutPlayFragment.isBindingNull: Boolean get() = isBindingNull()

/** The player's rotation setting (WorkoutRunnable kind 1): its RotationMonitor, which reads the system auto-rotate flag. */
val WorkoutPlayViewModel.orientationSetting: monitor.RotationMonitor get() = playbackListeners

fun monitor.RotationMonitor.isAutoRotate(): Boolean = isAutoRotateEnabled()

/**
 * The play page's workout view model (WorkoutPlaySuspendLambda): the activity's app.workout4.WorkoutActionViewModel, whose
 * workoutFlow(source, workoutId) the page collects (as the heart pages hold one for the same flow).
 */
val WorkoutPlayFragment.specialActivityViewModel: app.workout4.WorkoutActionViewModel
    get() = androidx.lifecycle.ViewModelProvider(requireActivity())[app.workout4.WorkoutActionViewModel::class.java]

/** The source the workout flow is keyed by: the workout's type (HeartResultCoroutine passes the same for it). */
val workout.WorkoutViewModel.sessionId: Int get() = workoutType

/** The done page's workout view model for the same flow (WorkoutDoneSuspendLambda2): the activity's WorkoutActionViewModel. */
val life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment.specialActivityViewModel: app.workout4.WorkoutActionViewModel
    get() = androidx.lifecycle.ViewModelProvider(requireActivity())[app.workout4.WorkoutActionViewModel::class.java]

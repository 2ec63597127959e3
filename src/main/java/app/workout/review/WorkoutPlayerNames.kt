package app.workout.review

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.activities2.WorkoutPlayViewModel
import app.workout.model.PlaybackEvent
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment
import workout2.PlayIntent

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

/** The session the player records into (WorkoutSessionReference's activeSession): the session controller's. */
var WorkoutPlayViewModel.activeSession: workout2.WorkoutSession?
    get() = sessionController.session
    set(value) {
        sessionController.session = value
    }

/** The loaded workout's id (WorkoutSessionReference): the player's ui state's. */
val WorkoutPlayViewModel.workoutId: String get() = uiStateHolder.holder.state.value.workoutId


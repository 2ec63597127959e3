package overlay

import androidx.compose.runtime.MutableState
import app.workout2.MusicPlayer
import app.workout2.MusicType
import app.workout2.MusicUiState
import stateflow.state
import stateflow.updateState

/**
 * The workout detail's overlay clicks on one shown-flag (WorkoutComposables.WorkoutDetailScreen): 14 the scrim closes the
 * player sheet, 15 the music panel's dismiss, 16 its first choice (the app's music: the current track plays),
 * 17 its second choice (no music: the player pauses and "none" is stored, as MusicPlayer.toggleMusic does for NoMusic);
 * each choice closes the panel.
 */
class VisibilityLambda(val shown: MutableState<Any?>, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            16 -> MusicPlayer.switchTrack((MusicPlayer.uiStateHolder.state.value as MusicUiState).track, true)
            17 -> {
                MusicPlayer.uiState.updateState(null, (MusicPlayer.uiStateHolder.state.value as MusicUiState).copy(musicType = MusicType.NoMusic))
                MusicPlayer.toggleMusic()
            }
        }
        shown.value = false
    }
}

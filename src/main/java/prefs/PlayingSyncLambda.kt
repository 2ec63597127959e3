package prefs

import androidx.compose.runtime.State
import app.workout2.MusicPlayer
import app.workout2.MusicUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The music state's playing sync (WorkoutComposables.collectPlayerState's effect, restarted when playback starts or stops):
 * while the track plays, the player's position is read into the state every half second, so the slider and the times
 * move.
 */
class PlayingSyncLambda(val state: State<Any?>, val completion: Continuation<*>?, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        while ((state.value as MusicUiState).isPlaying) {
            delay(500L)
            MusicPlayer.publishState()
        }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

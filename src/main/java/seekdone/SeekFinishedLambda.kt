package seekdone

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.workout2.MusicPlayer

/**
 * The music slider's onValueChangeFinished (kind 2): seeks the detail page's player to the slider's fraction of the
 * track, publishes the new state and ends the drag.
 */
class SeekFinishedLambda(val kind: Int, val sliderPosition: MutableFloatState, val dragging: MutableState<Any?>) : Function0<Unit> {
    override fun invoke() {
        val player = MusicPlayer.player
        if (player != null && player.duration > 0L) {
            player.seekTo((sliderPosition.floatValue * player.duration).toLong())
            MusicPlayer.publishState()
        }
        dragging.value = false
    }
}

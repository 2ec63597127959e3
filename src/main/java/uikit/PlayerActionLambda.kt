package uikit

import app.workout2.MusicPlayer
import app.workout2.MusicUiState
import kotlin.jvm.internal.FunctionReferenceImpl
import stateflow.state

/**
 * The music player sheet's three buttons as the function references the sheet hands to its buttons
 * (WorkoutComposables.MusicPlayerSheet): 8 the previous track (the track list backwards, as MusicPlayer.next goes forward),
 * 9 play/pause of the current track, 10 the next track (MusicPlayer.next).
 */
class PlayerActionLambda(val kind: Int) :
    FunctionReferenceImpl(0, MusicPlayer::class.java, NAMES[kind - 8], "${NAMES[kind - 8]}()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            8 -> {
                val tracks = MusicPlayer.tracks
                val current = tracks.indexOfFirst { it.assetPath == (MusicPlayer.uiStateHolder.state.value as MusicUiState).track.assetPath }
                MusicPlayer.switchTrack(tracks[((if (current >= 0) current else 0) - 1 + tracks.size) % tracks.size], true)
            }
            9 -> {
                MusicPlayer.ensurePlayer()
                val player = MusicPlayer.player
                if (player?.isPlaying() == true) player.pause() else player?.play()
                MusicPlayer.publishState()
            }
            else -> MusicPlayer.next()
        }
        return Unit
    }

    private companion object {
        val NAMES = arrayOf("previous", "togglePlay", "next")
    }
}

/*
 * Keeps one shared ExoPlayer for the detail screen's background music and mirrors its state into a
 * flow that the UI reads through uiStateHolder. The state is seeded from WorkoutSettings when the
 * object first loads. start, toggleMusic and switchTrack (which next uses) all go through
 * ensurePlayer, which builds the player lazily and loads the current track. play and publishState
 * write fresh MusicUiState values, saveTrackPreference writes the chosen track back to
 * WorkoutSettings, and release drops the player so the next call builds a new one.
 */
package app.workout2

import android.net.Uri
import audio.currentPosition
import audio.duration
import audio.listeners
import audio.setAutoPlay
import audio.setMedia
import playback.PlayerFactory
import app.workout3.WorkoutSettings
import stateflow.ReadonlyValueFlow
import stateflow.StateFlows
import stateflow.state
import stateflow.updateState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

object MusicPlayer {
    var player: ExoPlayer? = null
    var started: Boolean = false
    val defaultTrack: MusicTrack = MusicTrack(
        title = "High",
        assetPath = "Sounds/player_default_bgm_high1.mp3"
    )
    val tracks: List<MusicTrack> = listOf<MusicTrack>(
        defaultTrack,
        MusicTrack("That Fitness", "Sounds/player_default_bgm_that_fitness.mp3")
    )

    val uiState = run {
        // Only the stored value "none" means no music; any other value starts as JustFit.
        val initMusicType = if (WorkoutSettings.detailMusicType == "none") {
            MusicType.NoMusic
        } else {
            MusicType.JustFit
        }
        // Restore the last chosen track, falling back to the default one
        val matchedTrack = tracks.firstOrNull { it.assetPath == WorkoutSettings.detailMusicAsset }
            ?: defaultTrack
        StateFlows.create(MusicUiState(initMusicType, matchedTrack, false, 0L, 0L))
    }
    val uiStateHolder = ReadonlyValueFlow(uiState)
    val playerListener = PlayerListener(0)

    fun start() {
        // When music is off, start neither builds a player nor sets started.
        if ((uiStateHolder.state.value as MusicUiState).musicType == MusicType.NoMusic) return
        ensurePlayer()
        publishState()
        started = true
    }

    fun release() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
        // The track, type and duration are kept, so the UI still shows them after the player is
        // gone.
        uiState.updateState(
            null,
            (uiStateHolder.state.value as MusicUiState).copy(isPlaying = false, positionMs = 0L)
        )
    }

    fun next() {
        val currentIndex = tracks.indexOfFirst {
            it.assetPath == (uiStateHolder.state.value as MusicUiState).track.assetPath
        }
        // An unknown current track counts as index 0, so with the two tracks, index 0 or a miss
        // gives track 1 and index 1 wraps back to track 0.
        val nextTrack = tracks[((if (currentIndex >= 0) currentIndex else 0) + 1) % tracks.size]
        switchTrack(nextTrack, true)
    }

    fun toggleMusic() {
        ensurePlayer()
        val currentState = uiStateHolder.state.value as MusicUiState
        // Choosing no music pauses playback and records the choice in settings; any other type
        // saves the current track and resumes playback.
        if (currentState.musicType == MusicType.NoMusic) {
            WorkoutSettings.detailMusicType = "none"
            WorkoutSettings.musicEnable = false
            player?.pause()
        } else {
            saveTrackPreference(currentState.track)
            player?.play()
        }
        publishState()
    }

    fun switchTrack(targetTrack: MusicTrack, shouldPlay: Boolean) {
        // The player must exist before play runs, because play returns at once when it is null;
        // play then replaces the state written just below with a fresh one.
        ensurePlayer()
        uiState.updateState(
            null,
            (uiStateHolder.state.value as MusicUiState).copy(
                musicType = MusicType.JustFit,
                track = targetTrack
            )
        )
        saveTrackPreference(targetTrack)
        play(targetTrack, shouldPlay, MusicType.JustFit)
    }

    fun ensurePlayer() {
        if (player != null) {
            publishState()
            return
        }
        val currentMusicType = (uiStateHolder.state.value as MusicUiState).musicType
        val newPlayer = PlayerFactory.create()
        newPlayer.listeners.add(playerListener)
        newPlayer.setRepeatMode(0)
        player = newPlayer
        // A new player loads the current track without starting it.
        play((uiStateHolder.state.value as MusicUiState).track, false, currentMusicType)
    }

    fun play(track: MusicTrack, shouldPlay: Boolean, musicType: MusicType) {
        val currentPlayer = player ?: return
        currentPlayer.setMedia(MediaItem.fromUri(Uri.parse("asset://android_asset/${track.assetPath}")))
        currentPlayer.prepare()
        currentPlayer.setAutoPlay(shouldPlay)
        // Position and duration restart at 0, and isPlaying comes from shouldPlay rather than from
        // the player.
        uiState.updateState(
            null,
            MusicUiState(musicType, track, shouldPlay, 0L, 0L)
        )
    }

    /** Reads the player's playing flag, position and duration into the music state (publishState, as all callers name it). */
    @JvmStatic
    fun publishState() {
        val currentPlayer = player
        val currentState = uiStateHolder.state.value as MusicUiState
        val isPlaying = currentPlayer?.isPlaying() == true
        var positionMs = currentPlayer?.currentPosition() ?: 0L
        if (positionMs < 0L) positionMs = 0L
        var durationMs = currentPlayer?.duration()
        // A missing or non-positive duration keeps the previous value, so a stored 180000 stays
        // 180000 when the player reports 0.
        if (durationMs == null || durationMs <= 0L) {
            durationMs = (uiStateHolder.state.value as MusicUiState).durationMs
        }
        uiState.updateState(
            null,
            currentState.copy(isPlaying = isPlaying, positionMs = positionMs, durationMs = durationMs)
        )
    }

    fun saveTrackPreference(track: MusicTrack) {
        WorkoutSettings.detailMusicType = "justfit"
        WorkoutSettings.detailMusicAsset = track.assetPath
        WorkoutSettings.detailMusicTitle = track.title
        WorkoutSettings.musicEnable = true
    }
}

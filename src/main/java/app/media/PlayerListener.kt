package app.media

import androidx.media3.common.Player

/**
 * A Media3 player listener under the member names app.workout2.MusicPlaybackCallback overrides (SoundManager and the
 * music player add it to their ExoPlayers): onPlayingChanged = onIsPlayingChanged, onPlaybackState = onPlaybackStateChanged.
 */
interface PlayerListener : Player.Listener {
    fun onPlayingChanged(playing: Boolean)

    fun onPlaybackState(state: Int)

    override fun onIsPlayingChanged(isPlaying: Boolean) = onPlayingChanged(isPlaying)

    override fun onPlaybackStateChanged(playbackState: Int) = onPlaybackState(playbackState)
}

/*
 * Owns the audio players of a workout. A shared sound player plays one-shot sounds. An effect
 * player loops a background track when the music service is not used. Separate per-asset players
 * handle ToneVoice countdowns. initialize runs once and decides between MusicPlayer and the effect
 * player. resumeAll, pauseMusic and updateVolume then follow that choice through
 * isMusicServiceActive. Playback obeys the soundsEnabled, isMusicEnabled and musicPaused flags.
 * updateVolume lowers the music to half while any sound plays.
 */
package app.workout.review

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.workout2.MusicPlaybackCallback
import app.workout2.MusicType as MusicPlaybackState
import app.workout2.MusicUiState
import stateflow.state
import app.workout2.MusicPlayer
import app.di.ServiceLocator
import app.workout3.WorkoutSettings
import workout2.CountdownSound

object SoundManager {

    /**
     * Created on first use by getSoundPlayer and reused for every playSound call.
     */
    @JvmField
    var soundPlayer: ExoPlayer? = null
    // Its getter takes the JVM name effectPlayer: getEffectPlayer() below is the one callers use (it makes the player).
    @get:JvmName("effectPlayer")
    var effectPlayer: ExoPlayer? = null
    /**
     * Set only in initialize. It selects MusicPlayer over the effect player in updateVolume,
     * resumeAll and pauseMusic.
     */
    var isMusicServiceActive = false
    var isMusicServiceEnabled = false

    @Volatile
    var availableSounds: Set<String> = emptySet()
    /**
     * Players started for ToneVoice countdowns. releaseAll releases and removes them, and the set
     * keeps insertion order.
     */
    val activePlayers = linkedSetOf<ExoPlayer>()
    /**
     * Keyed by asset path. releaseAll(sound, asset) removes an entry when it plays it, so each
     * cached player is used once.
     */
    val cachedPlayers = linkedMapOf<String, ExoPlayer>()
    var pendingAssetPath: String? = null
    /**
     * The track that the effect player loops when MusicPlayer is not used.
     */
    var countdownAssetPath = "Sounds/pop_medium.mp3"

    /**
     * Both flags are copied from WorkoutSettings when the object is first initialised.
     */
    var soundsEnabled = WorkoutSettings.audioEnable
    var isMusicEnabled = WorkoutSettings.musicEnable
    var musicPaused = false
    var initialized = false

    fun resolveSoundPath(sound: CountdownSound): String? {
        // Candidate asset names, by sound ordinal.
        val fileNames = when (sound.ordinal) {
            0 -> emptyList()
            1 -> listOf("tone", "countdown_tone", "workout_countdown_tone")
            2 -> listOf("voice", "countdown_voice", "workout_countdown_voice")
            3 -> listOf("280826tone")
            4 -> listOf("260826completion_tone", "completion_tone")
            5 -> listOf("countdown_321go")
            6 -> listOf("countdown_beep")
            7 -> listOf("training_finish")
            else -> throw NoWhenBranchMatchedException()
        }
        // The first file in set order that matches any candidate wins. Candidate order does not
        // matter. Example: a set holding "countdown_beep.mp3" with ordinal 6 yields
        // "Sounds/countdown_beep.mp3", and ordinal 0 always yields null.
        return availableSounds.firstOrNull { file ->
            fileNames.isNotEmpty() && fileNames.any { name -> file.substringBeforeLast('.') == name }
        }
            ?.let { "Sounds/$it" }
    }

    fun getSoundPlayer(): ExoPlayer {
        var player = soundPlayer
        if (player == null) {
            player = ServiceLocator.createPlayer()
            soundPlayer = player
        }
        return player
    }

    fun getEffectPlayer(): ExoPlayer {
        var player = effectPlayer
        if (player == null) {
            player = ServiceLocator.createPlayer()
            effectPlayer = player
        }
        return player
    }

    /**
     * Builds a fresh player each call without storing it. It is prepared but not started, so the
     * caller decides when play() begins.
     */
    fun createPlayer(assetPath: String): ExoPlayer {
        val player = ServiceLocator.createPlayer()
        val callback = WorkoutPlayerListener(0, player, assetPath)
        player.addListener(callback)
        player.setMediaItem(
            MediaItem.fromUri(
                Uri.parse("asset://android_asset/$assetPath"),
            ),
        )
        player.playWhenReady = false
        player.prepare()
        return player
    }

    fun updateVolume() {
        // Example: one ToneVoice player still playing sets the music to 0.5, and nothing playing
        // sets it to 1.
        val hasActiveSound = soundPlayer?.isPlaying == true ||
            activePlayers.any { player -> player.isPlaying }
        val volume = if (hasActiveSound) 0.5f else 1f
        if (isMusicServiceActive) {
            MusicPlayer.player?.volume = volume
        } else {
            // This may create the effect player even when no music was set up.
            getEffectPlayer().volume = volume
        }
    }

    fun initialize() {
        // Later calls return at once, so the music source and the listener are set only once.
        if (initialized) {
            return
        }
        initialized = true
        var useServiceMusic = false
        // MusicPlayer is chosen only when the service is enabled, music is selected and a player
        // exists after start.
        if (isMusicServiceEnabled && (MusicPlayer.uiStateHolder.state.value as MusicUiState).musicType != MusicPlaybackState.NoMusic) {
            MusicPlayer.start()
            // Repeat mode 1 is Player.REPEAT_MODE_ONE, so the track loops.
            MusicPlayer.player?.repeatMode = 1
            useServiceMusic = MusicPlayer.player != null
        }
        isMusicServiceActive = useServiceMusic
        if (!useServiceMusic) {
            getEffectPlayer().run {
                setMediaItem(
                    MediaItem.fromUri(
                        Uri.parse("asset://android_asset/$countdownAssetPath"),
                    ),
                )
                repeatMode = 1
                playWhenReady = true
                prepare()
            }
        }
        getSoundPlayer().addListener(MusicPlaybackCallback(1))
    }

    /**
     * This applies the current flags: sounds play or the sound player stops, and music is paused
     * when disabled or paused.
     */
    fun resumeAll() {
        if (soundsEnabled) {
            if (!getSoundPlayer().isPlaying) {
                getSoundPlayer().play()
            }
        } else {
            getSoundPlayer().stop()
        }

        resumeActivePlayers()

        // A disabled or paused state returns here, before any music is started.
        if (!isMusicEnabled || musicPaused) {
            pauseMusic()
            return
        }
        if (isMusicServiceActive) {
            // In service mode with no music selected, nothing starts.
            if ((MusicPlayer.uiStateHolder.state.value as MusicUiState).musicType != MusicPlaybackState.NoMusic) {
                MusicPlayer.start()
                MusicPlayer.player?.play()
                MusicPlayer.publishState()
            }
            return
        }
        if (!getEffectPlayer().isPlaying) {
            getEffectPlayer().play()
        }
    }

    fun resumeActivePlayers() {
        if (soundsEnabled) {
            // Iterates a copy, so the set may change during the loop.
            for (player in activePlayers.toList()) {
                player.play()
            }
        }
    }

    fun pauseMusic() {
        if (isMusicServiceActive) {
            MusicPlayer.player?.pause()
            MusicPlayer.publishState()
        } else if (getEffectPlayer().isPlaying) {
            getEffectPlayer().pause()
        }
    }

    fun releaseAll() {
        // Cached players are released in bulk. Active ones call updateVolume after each removal so
        // the music volume rises once none remains.
        cachedPlayers.values.toList().forEach { it.release() }
        cachedPlayers.clear()
        for (player in activePlayers.toList()) {
            if (activePlayers.remove(player)) {
                player.release()
                updateVolume()
            }
        }
    }

    fun releaseAll(sound: CountdownSound, asset: String?) {
        var soundPath: String? = null
        // Example: "Sounds/beep.mp3" is kept as given only if "beep.mp3" is in availableSounds.
        // Otherwise the resolved path is used, then "Sounds/count_down.mp3".
        if (asset != null) {
            val normalized = asset.substringAfterLast('/')
            if (normalized in availableSounds) {
                soundPath = asset
            }
        }
        val path = soundPath ?: (resolveSoundPath(sound) ?: "Sounds/count_down.mp3")
        if (sound == CountdownSound.ToneVoice) {
            // ToneVoice cuts off the shared sound and any queued one, then plays on its own cached
            // or new player. Every other sound goes through playSound.
            if (!soundsEnabled) {
                return
            }
            clearQueue()
            soundPlayer?.stop()
            val player = cachedPlayers.remove(path) ?: createPlayer(path)
            activePlayers.add(player)
            player.play()
        } else {
            playSound(path)
        }
    }

    /**
     * Replaces whatever the shared sound player holds. It does nothing when sounds are disabled.
     */
    fun playSound(assetPath: String) {
        if (!soundsEnabled) {
            return
        }
        getSoundPlayer().run {
            setMediaItem(
                MediaItem.fromUri(
                    Uri.parse("asset://android_asset/$assetPath"),
                ),
            )
            playWhenReady = true
            prepare()
        }
    }

    /** Drops the sound waiting to play after the current one (MusicPlaybackCallback plays it). */
    fun clearQueue() {
        pendingAssetPath = null
    }
}

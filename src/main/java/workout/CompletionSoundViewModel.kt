package workout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import app.workout.review.SoundManager
import workout2.CountdownSound

/**
 * Plays the workout's completion sound once on the done page (the HeartResult path skips it). The sound's asset is the
 * one SoundManager resolves for the configured sound; the default sound is the training-finish sound. Nothing plays
 * while workout sounds are off. The player is released with the view model.
 */
class CompletionSoundViewModel : ViewModel() {
    private var player: ExoPlayer? = null

    @Suppress("UNUSED_PARAMETER")
    fun prepareCompletionSound(context: Context, sound: CountdownSound) {
        if (player != null || !SoundManager.soundsEnabled) return
        val path = SoundManager.resolveSoundPath(sound)
            ?: SoundManager.resolveSoundPath(CountdownSound.TrainingFinish)
            ?: return
        player = SoundManager.createPlayer(path).also { it.playWhenReady = true }
    }

    override fun onCleared() {
        player?.release()
        player = null
    }
}

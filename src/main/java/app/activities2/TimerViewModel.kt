/*
 * Holds a rest screen's countdown and looping video player, and turns rest-screen intents into
 * changes to them and to the shared SoundManager players. The CountdownTimer runs in
 * viewModelScope and reports into liveState; onIntent stops and restarts it rather than altering a
 * running count. The saved-state bundle keeps remaining and elapsed seconds plus the finished
 * flag, and restoring feeds them back before the next start. The player is created once per model,
 * re-pointed by nextSetPreparation and released in onCleared.
 */
package app.activities2

import androidx.lifecycle.*
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.helpers.AppUtils
import app.workout.Action
import app.di.ServiceLocator
import mvi.UiIntent
import app.workout.review.SoundManager
import kotlin.NoWhenBranchMatchedException
import timer.CountdownTimer
import workout2.RestScreenAction

class TimerViewModel : ViewModel() {

    val liveState = MutableLiveData<Int>()

    var timerActive = false
    var paused = false
    /**
     * Once true, Start and Resume leave the timer, video and sounds untouched; the flag survives
     * the saved-state bundle.
     */
    var finished = false
    var resumed = false

    val player: ExoPlayer = ServiceLocator.createPlayer()
    val countdownTimer = CountdownTimer(viewModelScope, liveState)

    /** The countdown under the name RestFragment's FeedbackActionHandler reads. */
    val countdown: CountdownTimer get() = countdownTimer

    /** The rest step whose countdown and media this model holds (FeedbackActionHandler: exercise:screen:workout:action). */
    var restKey: String? = null
    var restStarted = false
    var mediaPrepared = false
    var mediaKey: String? = null

    /**
     * Readies the rest player with the next set's action (ReviewActionRunnable, when a rest overlay fails): its videos
     * replace what played, looped, ready to show under the next-set info.
     */
    fun nextSetPreparation(action: Action) {
        player.stop()
        player.clearMediaItems()
        // Null resources count as empty; with none, the player is left stopped with no media.
        val resources = action.resources.orEmpty()
        if (resources.isNotEmpty()) {
            player.setMediaSource(AppUtils.createConcatenatedSource(resources))
            // Repeat mode one keeps the video looping instead of ending.
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.prepare()
        }
    }

    var workoutName: String = ""
    var workoutId: String = ""

    override fun onCleared() {
        player.release()
    }

    /** The rest timer's state for the rest screen's saved instance state: the seconds left and run, and whether it ended. */
    fun createSavedInstanceState(): Bundle = Bundle().apply {
        putInt("remaining", countdownTimer.remainingSeconds)
        putInt("elapsed", countdownTimer.elapsed)
        putBoolean("finished", finished)
    }

    fun restoreSavedInstanceState(state: Bundle) {
        // The saved remaining seconds become startSeconds, so the next start() counts down from
        // there; restoring does not start the timer.
        countdownTimer.startSeconds = state.getInt("remaining")
        countdownTimer.elapsed = state.getInt("elapsed")
        finished = state.getBoolean("finished")
    }

    fun onIntent(intent: UiIntent) {
        when (intent) {
            RestScreenAction.AddThirtySeconds -> countdownTimer.apply {
                stop()
                // The timer is stopped and started again from remaining plus 30; for example, 12
                // seconds left restarts it at 42.
                startSeconds = remainingSeconds + 30
                start()
            }

            RestScreenAction.Pause -> {
                resumed = false
                countdownTimer.stop()
                player.pause()
                // Pause silences every shared sound player and the music too, not just this
                // model's video.
                SoundManager.activePlayers.forEach {
                    it.pause()
                }

                SoundManager.getSoundPlayer().let {
                    if (it.isPlaying) {
                        it.pause()
                    }
                }

                SoundManager.pauseMusic()
            }

            RestScreenAction.Skip -> {
                countdownTimer.stop()
            }

            RestScreenAction.Start, RestScreenAction.Resume -> {
                resumed = true
                if (!finished) {
                    // A timer whose job is still set is left running, so Resume doesn't restart
                    // it.
                    if (countdownTimer.job == null) {
                        countdownTimer.startSeconds = countdownTimer.remainingSeconds
                        countdownTimer.start()
                    }
                    player.isPlaying.let { ready ->
                        if (!ready) {
                            player.play()
                        }
                    }
                    SoundManager.resumeAll()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Player listener with two roles, selected by feedbackView. In role 0, target is a pooled
 * sound-effect ExoPlayer and key is its String cache key. When the player ends it is moved from
 * SoundManager's active set into its cache, and when it fails it is dropped and released. The
 * volume is recomputed after each change. In the other role, target is a WorkoutPlayFragment and
 * key is that fragment's ExoPlayer. In that role the listener keeps playback paused unless the
 * training state is Playing, notifies the fragment when playback starts, and reports errors to the
 * view model and analytics, doing nothing once the fragment's binding is gone.
 */
package app.workout.review

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.Objects
import app.analytics.AnalyticsSink
import app.util8.AppHelpers
import app.util.Logger2 as Logger
import app.util.Logger2 as Logs
import androidx.media3.common.Player.Listener as PlayerListener
import app.workout.model.PlaybackEvent
import app.model.type.TrainingState
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import life.enerjoy.justfit.module.workout.player.getPlayViewModel
import com.google.firebase.crashlytics.core

class WorkoutPlayerListener
(
    private val feedbackView: Int,
    private val target: Any,
    private val key: Any
) : PlayerListener {

    override fun onPlaybackStateChanged(state: Int) {
        when (feedbackView) {
            0 -> {
                val player = target as ExoPlayer
                // Only STATE_ENDED matters; every other state returns.
                if (state != Player.STATE_ENDED) return
                // remove is true only while the player is still active, so a player already
                // removed, for example by onPlayerError, is not cached again.
                if (SoundManager.activePlayers.remove(player)) {
                    player.pause()
                    // Rewinding lets the cached player replay from the start.
                    player.seekTo(0L)

                    // put returns any player already cached under this key, and that player is
                    // released so each key keeps one cached player.
                    SoundManager.cachedPlayers.put(key as String, player)
                        ?.release()

                    SoundManager.updateVolume()
                }
            }

            else -> {
                val fragment = target as WorkoutPlayFragment
                fragment.isBindingNull()
            }
        }
    }

    override fun onIsPlayingChanged(playWhenReady: Boolean
    ) {
        when (feedbackView) {
            0 -> {
                SoundManager.updateVolume()
            }

            else -> {
                val currentPlayer = key as ExoPlayer
                val fragment = target as WorkoutPlayFragment
                // Nothing happens once the fragment's binding is gone.
                if (!fragment.isBindingNull()) {
                    if (Logger.enabled) {
                        Logs.instance.debug(
                            Objects.toString(fragment.getPlayViewModel().playController.uiState.value.trainingState)
                        )
                    }
                    // The player is paused whenever the training state is not Playing, even just
                    // after playback started.
                    if (fragment.getPlayViewModel().playController.uiState.value.trainingState != TrainingState.Playing) {
                        currentPlayer.pause()
                    }
                    // When playWhenReady is true, the fragment gets the player through
                    // onPlayerReady.
                    if (playWhenReady) {
                        fragment.onPlayerReady(currentPlayer)
                    }
                }
            }

        }

    }

    override fun onPlayerError(error: PlaybackException) {
        when (feedbackView) {
            0 -> {
                val player = target as ExoPlayer
                SoundManager.activePlayers.remove(player)
                SoundManager.cachedPlayers.let {
                    val key = key as String
                    // The cache entry is removed only if it still maps to this player, so a newer
                    // player under the same key is kept.
                    if (it[key] == player) it.remove(key)
                }

                player.release()
                SoundManager.updateVolume()
            }

            else -> {
                val fragment = target as WorkoutPlayFragment
                if (!fragment.isBindingNull()) {
                    // The error is sent to the view model first. The failure is then recorded with
                    // the error code, the message (empty when null), the action id and the workout
                    // id, and its name is logged to Crashlytics.
                    fragment.getPlayViewModel().dispatch(PlaybackEvent.Error)
                    val name = "Workout_Resources_Play_Failure"
                    AnalyticsSink.record(
                        name,
                        "name",
                        mapOf(
                            Pair("ErrorType", error.errorCode.toString()),
                            Pair(
                                "ErrorMessage",
                                error.message ?: ""
                            ),
                            Pair(
                                "ActionID",
                                fragment.getPlayViewModel().playController.uiState.value.playAction.action.id
                            ),
                            Pair("WorkoutID", fragment.getWorkoutViewModel().workoutId)
                        ),
                        name
                    )
                    AppHelpers.getCrashlytics().core.log("event: $name")
                }
            }

        }

    }

}

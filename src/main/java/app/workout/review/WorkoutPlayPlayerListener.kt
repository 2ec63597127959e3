/*
 * Forwards ExoPlayer events to WorkoutPlayFragment and ignores all of them once the fragment
 * reports it is closing. Play and pause changes update the fragment and the rhythm track view. The
 * first start sets hasStartedPlaying, and an ended state can exit the workout.
 */
package app.workout.review

import audio.i0
import databinding.FragmentWorkoutPlayBinding
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import life.enerjoy.justfit.feature.workout.ui.view.WorkoutRhythmTrackView

class WorkoutPlayPlayerListener(
    private val fragment: WorkoutPlayFragment,
    player: androidx.media3.exoplayer.ExoPlayer
) : androidx.media3.common.Player.Listener {

    private val player: androidx.media3.common.Player = player

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!fragment.isClosing()) {
            fragment.updatePlayingState(isPlaying)
            // The !! throws if the binding is null when a play-state change arrives.
            val binding = fragment.binding!!
            val trackView: WorkoutRhythmTrackView? = (binding as FragmentWorkoutPlayBinding).rhythmTrackView
            trackView?.setPaused(!isPlaying)
            if (isPlaying) {
                // This flag is read later by onPlaybackStateChanged when it decides whether ending
                // playback may exit the workout.
                fragment.hasStartedPlaying = true
                WorkoutPlayFragment.onPlaybackStarted(fragment, player)
            }
        }
    }

    /**
     * Exiting also needs canFinishOnEnd, plus either a start seen by this listener or a positive
     * result from the player's i0().
     */
    override fun onPlaybackStateChanged(state: Int) {
        // State 4 means playback has ended.
        if (!fragment.isClosing() && state == 4 && fragment.canFinishOnEnd &&
            (fragment.hasStartedPlaying || (player as androidx.media3.exoplayer.ExoPlayer).i0() > 0L)
        ) {
            fragment.exitWorkout(true)
        }
    }

    override fun onRenderedFirstFrame() {
        if (fragment.isClosing()) {
            return
        }
        fragment.onFirstFrameRendered()
    }
}

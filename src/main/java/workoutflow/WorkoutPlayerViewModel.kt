package workoutflow

import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import guide.WorkoutGuide
import kotlinx.coroutines.Job
import playerstate.PlayerUiState
import playerstate.StopReason
import state.StateContainer

/**
 * The workout player's view model as app.subscribe2.SwitchFunction1 kind 26 reads it when the player gets its media
 * sources: the play [session], the player ([engine]), the [guideFactory] and the guide's job, the screen state and the
 * sticker shown now. No page constructs it yet.
 */
class WorkoutPlayerViewModel(
    @JvmField val session: PlayerSession,
    @JvmField val engine: ExoPlayer,
    @JvmField val guideFactory: GuideFactory?,
) : ViewModel() {
    @JvmField val stateSource: StateContainer<PlayerUiState> = StateContainer(this, PlayerUiState(null))
    @JvmField var guideJob: Job? = null
    @JvmField var currentSticker: Any? = null
    @JvmField var stickerShownAt: Long = 0L
    @JvmField var stickerDuration: Long = 0L
}

/** Makes the workout's guide for a program, stage and workout (none when it has no guide for them). */
fun interface GuideFactory {
    fun create(program: Any?, stage: Any?, workout: Any?): WorkoutGuide?
}

/**
 * One play of a workout: what it plays, its guide, its tracker (and the first one seen with a workout), whether it was
 * resumed, and a pending switch with the reason the current tracker stops for.
 */
class PlayerSession(val program: Any?, val stage: Any?, val workout: Any?) {
    var guide: WorkoutGuide? = null
    var tracker: SessionTracker? = null
    var initialTracker: SessionTracker? = null
    var resumed: Boolean = false
    var pendingSwitch: Any? = null
    var stopReason: StopReason? = null
}

/** Tracks one play: stopped (and finished when told so) or finished with a reason. */
class SessionTracker {
    var finished: Boolean = false
    var stopped: Boolean = false
    var reason: StopReason? = null

    fun stop(finish: Boolean) {
        stopped = true
        if (finish) finished = true
    }

    fun finish(reason: StopReason) {
        this.reason = reason
        stopped = true
        finished = true
    }
}

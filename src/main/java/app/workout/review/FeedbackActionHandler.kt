/*
 * Handles the two streams feeding a rest fragment. The delegate index picks which: index 0 takes a
 * WorkoutRestAction and sets up the rest screen, and any other index takes countdown seconds. For
 * a new rest step, the setup path records the step on the fragment and binds the progress view. It
 * builds an overlay for non-default screens, resets the rest view model's countdown when its own
 * key changes, and prepares media. If rest has not started, it plays a cue and starts the
 * countdown. The fragment's restKey filters repeated steps. The view model's restKey leaves out
 * the set index and only decides whether the countdown and its started flag are reset.
 */
package app.workout.review

import androidx.lifecycle.*

import android.net.Uri
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.workout.WorkoutAnalytics
import app.beatmap.CursorUtil
import app.common.DateUtils
import core.AppContextHolder
import databinding.FeedbackLayout
import app.helpers.AppUtils
import q3.*
import F5.R
import workout2.RestScreenType
import workout2.WorkoutRestAction

/**
 * Delegate 0 expects a WorkoutRestAction (null returns at once); every other delegate expects an
 * Int of remaining seconds.
 */
class FeedbackActionHandler(val field: RestFragment, val delegate: Int) : Function1<Any?, Unit> {
    override fun invoke(action: Any?) {
        when (delegate) {
            0 -> {
                val restAction = action as WorkoutRestAction? ?: return
                val workoutAction = restAction.action
                val screenType = restAction.screenType
                val caloriesText = restAction.exerciseIndex
                // Key is exerciseIndex:setIndex:screenType:workoutId:actionId, for example
                // 2:1:Default:w7:a3, so a change in any part counts as a new rest step.
                val s= buildString {
                    append(caloriesText)
                    append(":")
                    append(restAction.setIndex)
                    append(":")
                    append(screenType)
                    append(":")
                    append(restAction.workoutId)
                    append(":")
                    append(workoutAction.id)
                }
                // Ignore repeated emissions of the same rest step
                if (s == field.restKey) {
                    return
                }
                field.restKey = s
                field.restAction = restAction
                // When the view model says rest already started, the add-time and skip buttons
                // stop taking clicks and setup ends here, so a running rest is not prepared again.
                field.restAlreadyStarted = field.restViewModel().restStarted
                // Cleared so the overlay callbacks for this step start from a fresh ready and
                // failed status.
                field.contentReady = false
                field.contentFailed = false
                val b2 = field.binding!! as FeedbackLayout
                b2.btnAddTime.isClickable = !field.restAlreadyStarted
                b2.btnSkip.isClickable = !field.restAlreadyStarted
                if (field.restAlreadyStarted) {
                    return
                }
                b2.topProgressView.bind(restAction.totalSets, restAction.setIndex, restAction.roundIndex, 0)
                if (screenType == RestScreenType.Default) {
                    b2.topProgressView.visibility = View.VISIBLE
                    field.clearRestOverlay()
                    field.showDefaultRest(restAction)
                } else {
                    b2.topProgressView.visibility = View.GONE
                    b2.tvNextSet.visibility = View.GONE
                    field.setNextSetVisible(false)
                }
                // Non-default screens drop any previous overlay. RelaxationVideo and CustomRest
                // get a CountdownFrameLayout, and MotivationalMessage gets none, so the apply
                // block is skipped for it.
                if (screenType != RestScreenType.Default) {
                    field.clearRestOverlay()
                    when (screenType) {
                        RestScreenType.Default -> null
                        RestScreenType.RelaxationVideo ->
                            CountdownFrameLayout(field.requireContext(), field.restViewModel().player)
                        RestScreenType.CustomRest ->
                            CountdownFrameLayout(field.requireContext(), restAction.customRestText)
                        RestScreenType.MotivationalMessage -> null
                    }?.apply {
                        // Index 0 is add-time and content-ready, and index 1 is skip and
                        // content-failure. The overlay's time text starts from the current timer
                        // text, and -1, -1 makes it fill the container.
                        onAddTime = RestOverlayAction(field, 0)
                        onSkip = RestOverlayAction(field, 1)
                        onContentReady = RestContentCallback(field, this, restAction, 0)
                        onContentFailure = RestContentCallback(field, this, restAction, 1)
                        timeText.setValue((field.binding!! as FeedbackLayout).tvTimer.text.toString())
                        (field.binding!! as FeedbackLayout).overlayContainer.addView(this, -1, -1)
                        field.restOverlay = this
                    }
                }
                val currentFragment = field.restViewModel()
                val countdownViewModel = currentFragment.countdown
                val playerViewModel = currentFragment.player
                // This key has no set index. Moving to another set with the same exercise, screen,
                // workout and action keeps the countdown as it is.
                val key = caloriesText.toString() + ":" + screenType + ":" + restAction.workoutId + ":" + workoutAction.id
                if (key != currentFragment.restKey) {
                    currentFragment.restKey = key
                    currentFragment.restStarted = false
                    // A changed key sets the countdown to 30 seconds total and remaining, with 0
                    // elapsed. It also clears restStarted, so the block further down starts the
                    // countdown again.
                    countdownViewModel.reset()
                    countdownViewModel.remainingSeconds = 30
                    countdownViewModel.totalSeconds = 30
                    countdownViewModel.elapsedSeconds = 0
                    (countdownViewModel.secondsLiveData as androidx.lifecycle.MutableLiveData<Int>).j(30)
                }
                SoundManager.initialize()
                // Default screens play the action's resources, or nothing when these are null.
                // Relaxation video uses the rest video uri, and the other screens have no media.
                val mediaItems = when (screenType) {
                    RestScreenType.Default -> workoutAction.resources ?: emptyList()
                    RestScreenType.RelaxationVideo -> listOf(CursorUtil.restVideoUri(false))
                    RestScreenType.CustomRest -> emptyList()
                    RestScreenType.MotivationalMessage -> emptyList()
                }
                // The joined list acts as a media key. The player is rebuilt only when nothing was
                // prepared yet or the key differs. Relaxation video always replays, in landscape
                // when orientation equals 2 (landscape).
                val resourceJoined = mediaItems.joinToString("|")
                if (screenType == RestScreenType.RelaxationVideo) {
                    val isLandscape = AppContextHolder.getMainContext().resources.configuration.orientation == 2
                    CursorUtil.playRestVideo(playerViewModel, isLandscape)
                    currentFragment.mediaPrepared = true
                    currentFragment.mediaKey = resourceJoined
                } else if (!currentFragment.mediaPrepared || resourceJoined != currentFragment.mediaKey) {
                    currentFragment.mediaPrepared = true
                    currentFragment.mediaKey = resourceJoined
                    playerViewModel.F0()
                    playerViewModel.n()
                    // A concatenated source is built only when there are media items; with an
                    // empty list no new source is handed over.
                    if (mediaItems.isNotEmpty()) {
                        val mediaSource = AppUtils.createConcatenatedSource(mediaItems)
                        playerViewModel.L0()
                        val items = listOf(mediaSource)
                        playerViewModel.L0()
                        playerViewModel.L0()
                        playerViewModel.x0(-1, -9223372036854775807L, items, true)
                        playerViewModel.A0(1)
                        playerViewModel.s0()
                    }
                }
                // Only before rest starts: the now_rest cue plays when sounds are enabled, and the
                // countdown restarts from its total only when no job runs, so a live countdown is
                // never restarted.
                if (!currentFragment.restStarted) {
                    if (SoundManager.soundsEnabled) {
                        val player: ExoPlayer = SoundManager.getSoundPlayer()
                        val mediaItem = h3.x_2.a(
                            Uri.parse("asset://android_asset/Sounds/now_rest.mp3")
                        )
                        (player as androidx.media3.common.Player).R(mediaItem)
                        (SoundManager.getSoundPlayer() as androidx.media3.exoplayer.ExoPlayer).z0(true)
                        (SoundManager.getSoundPlayer() as androidx.media3.exoplayer.ExoPlayer).s0()
                    }
                    if (countdownViewModel.job == null) {
                        countdownViewModel.remainingSeconds = countdownViewModel.totalSeconds
                        countdownViewModel.start()
                    }
                }
                // Analytics fire only for Default screens that the workout view model says should
                // be tracked.
                if (screenType == RestScreenType.Default && field.workoutViewModel().shouldTrackRest(restAction)) {
                    WorkoutAnalytics.trackRestScreenShown(restAction)
                }
            }
            else -> {
                // A value of -1 ends rest. Any other number updates the timer and plays the
                // count-down sound at exactly 2. For example, 45 is formatted by formatDuration
                // and copied into the overlay's time text.
                val seconds = action as Int?
                if (seconds == null || seconds != -1) {
                    if (seconds == 2) {
                        SoundManager.playSound("Sounds/count_down.mp3")
                    }
                    (field.binding!! as FeedbackLayout).tvTimer.text = DateUtils.formatDuration(seconds!!)
                    field.restOverlay?.let { composeView ->
                        val timerText = (field.binding!! as FeedbackLayout).tvTimer.text
                        composeView.timeText.setValue(timerText.toString())
                    }
                } else {
                    field.finishRest()
                }
            }
        }
    }
}

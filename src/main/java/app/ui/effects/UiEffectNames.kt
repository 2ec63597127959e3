package app.ui.effects

import app.activities2.WorkoutPlayViewModel
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import workoutdone.DonePromptHolder
import workoutdone.DonePromptState

// The names UiEffectCoroutine's kinds call, under the members that hold them.

/** Kind 3: the done page's rating prompt (its promptState holder) and where it stands. */
val WorkoutDoneFragment.ratingPrompt: DonePromptHolder get() = promptState
val DonePromptHolder.state: DonePromptState get() = value

/**
 * Kind 3: the activity takes over the finished workout when its post-workout decision starts (or is already active):
 * startMusicIfEligible(didFeedback, progress, didSimpleFeedback) answers whether it did.
 */
suspend fun WorkoutActivity.handleWorkoutDone(didFeedback: Boolean, progress: Double, didSimpleFeedback: Boolean): Boolean =
    startMusicIfEligible(didFeedback, progress, didSimpleFeedback)

/** Kind 7: one statistics sample of the playing workout (every 100 ms while the player's coroutine runs). */
fun WorkoutPlayViewModel.tick() = sampleStatisticsPlayback()

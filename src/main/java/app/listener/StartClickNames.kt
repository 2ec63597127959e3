package app.listener

import androidx.lifecycle.MutableLiveData
import app.activities2.ReviewViewModel
import app.subscribe.DiscountViewModel
import app.workout.Workout
import app.workout4.WorkoutActionViewModel

// The ready page's start button (StartClickListener, PairObserver) under the names it uses for what
// WorkoutReadyFragment itself reads.

/** The offer to buy that the paywall hands back: the view model's uiEvent (the page observes it with onSubscribeEvent). */
@Suppress("UNCHECKED_CAST")
val DiscountViewModel.navigationEvent: MutableLiveData<Pair<*, *>>
    get() = uiEvent as MutableLiveData<Pair<*, *>>

/** The paywall request (whether, offer style, moment): the view model's state, as the page's startWorkout posts it. */
val DiscountViewModel.paywallResult get() = state

/** The plan is still being updated: hasPendingUpdate (the page logs the loading page's view only without one). */
val ReviewViewModel.isLoadingPlan: Boolean
    get() = hasPendingUpdate

/** Starting asks for the paywall first: shouldAutoStart (the page's startWorkout requests the paywall then, without a subscription). */
val ReviewViewModel.isPlanLocked: Boolean
    get() = shouldAutoStart

/** The workout's resources are checked and fetched before it starts: the tracker's download (as the page's startWorkout does). */
fun WorkoutActionViewModel.startPreflightChecks(workout: Workout) {
    tracker.requestDownload(workout)
}

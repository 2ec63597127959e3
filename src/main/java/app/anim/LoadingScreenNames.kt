package app.anim

import androidx.compose.runtime.MutableState
import app.coroutine4.EventLiveData
import app.plan.recommend.Route
import kotlinx.coroutines.flow.StateFlow
import onboarding.BodyProfileViewModel

// LoadingContent's and selectNextItem's names for BodyProfileViewModel's members (the same things).

/** The onboarding steps in order (the view model's items). */
val BodyProfileViewModel.steps: StateFlow<List<Route>>
    get() = itemsFlow

/** The flow's events (eventLog, which WSGuideFragment observes). */
val BodyProfileViewModel.events: EventLiveData<Any?>
    get() = eventLog

/** The progress bar's value (progressState). */
val BodyProfileViewModel.progress: MutableState<Float>
    get() = progressState

/** True while a start click is being handled (loading). */
val BodyProfileViewModel.isBusy: MutableState<Boolean>
    get() = loading

fun BodyProfileViewModel.computeProgress(): Float = stepProgress()

/** Sends [value] to the log's observers; always accepted. */
fun EventLiveData<Any?>.tryEmit(value: Any?): Boolean {
    post(value)
    return true
}

/** A step's route name (the nav graph's destination route). */
fun Route.name(): String = getName()

package workoutflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.activities2.ReviewViewModel
import app.compose.post
import app.coroutine4.EventLiveData

/**
 * The workout-done pages' view model (app.subscribe2.SwitchFunction1 kinds 10/11): the activity's ReviewViewModel,
 * which the done pages share (`by activityViewModels<ReviewViewModel>()`); its page events are its navigationEvents,
 * which WorkoutActivity reads.
 */
typealias WorkoutDoneViewModel = ReviewViewModel

/** The activity's ReviewViewModel as a done page reaches it. */
val Fragment.viewModelLazy: Lazy<ReviewViewModel>
    get() = ViewModelLazy(ReviewViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })

val ReviewViewModel.events: EventLiveData<Any> get() = navigationEvents

/** Sends a page event (set at once on the main thread, posted from any other). */
fun EventLiveData<Any>.update(event: Any) = post(event)

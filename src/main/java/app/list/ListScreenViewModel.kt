package app.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The list screen's view model: [scrollEvents] carries the index the list is to scroll to (WorkoutSuspendLambda kind 5). */
class ListScreenViewModel : ViewModel() {
    val scrollEvents = MutableLiveData<Int>()
}

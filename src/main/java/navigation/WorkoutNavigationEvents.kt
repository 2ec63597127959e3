package navigation

import androidx.lifecycle.MutableLiveData

/**
 * Navigation requests that outlive one page. [backToListRequest]: true asks the workout list to pop back to
 * its start page; the list posts false once it has done so (WorkoutListClickHandler kind 4).
 */
object WorkoutNavigationEvents {
    @JvmField
    val backToListRequest = MutableLiveData<Boolean>()
}

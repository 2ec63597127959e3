package app.workout4

import androidx.lifecycle.ViewModel
import app.coroutine4.EventLiveData
import app.workout.Workout
import kotlin.math.abs

class WorkoutSelectViewModel : ViewModel() {

    val groupSelections = EventLiveData<Pair<String, Workout>>(4)

    /** The page's workout selection as its list observes it: the (group name, workout) pairs emitWorkout lets through. */
    val selection: EventLiveData<Pair<String, Workout>> get() = groupSelections

    val pendingWorkouts = EventLiveData<Any>(4)
    val pendingStates = EventLiveData<Any>(4)
    val pendingSlots = EventLiveData<Any>(4)

    /** A workout whose start was asked for (WorkoutListFragment starts it: WorkoutStartHandler kind 1). */
    val featuredWorkoutIds = EventLiveData<Workout>(4)

    /**
     * Starting at 0 lets the first selection through.
     */
    var lastEmitMillis = 0L

    init {
        EventLiveData<Any>(4)
    }

    fun emitWorkout(workout: Workout, groupName: String) {
        val now = System.currentTimeMillis()

        // Ignores selections that come within 700 ms of the previous one
        if (abs(now - lastEmitMillis) <= 700) {
            return
        }

        // The window runs from the last accepted selection, so ignored taps do not extend it.
        lastEmitMillis = now

        groupSelections.setValue(groupName to workout)
    }
}

package workout

import androidx.lifecycle.ViewModel

/** The workout screen's shared model: the workout being played and its type. */
class WorkoutViewModel : ViewModel() {
    @JvmField
    var workoutId: String = ""

    @JvmField
    var workoutType: Int = 0
}

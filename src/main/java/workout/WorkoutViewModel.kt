package workout

import androidx.lifecycle.ViewModel

/** The workout screen's shared model: the workout being played and its type. */
class WorkoutViewModel : ViewModel() {
    @JvmField
    var workoutId: String = ""

    @JvmField
    var workoutType: Int = 0

    /** Where the workout was started from (the done page marks an "ActivityTemplate" workout done). */
    var entrySource: String? = null

    /** The name the user gave this workout; empty when none (the done page shows the workout's name then). */
    var customName: String = ""
}

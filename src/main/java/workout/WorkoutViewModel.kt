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

    /** When the workout finished (ms): set when its done page is first shown; the page stores it as the last finish time. */
    var finishedAt: Long = 0L

    /** The done page's completion: finished once its save went through (feature WorkoutDoneFragment.launchCompletionJob). */
    val completionState = CompletionState()

    fun onDonePageShown() {
        if (finishedAt == 0L) finishedAt = System.currentTimeMillis()
    }

    class CompletionState {
        @Volatile
        private var finished = false

        fun isFinished(): Boolean = finished

        fun finish() {
            finished = true
        }
    }
}

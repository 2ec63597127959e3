/*
 * Callback whose behaviour is fixed by kind. Kind 0 ignores its argument and shows the alert
 * dialog. Any other kind reads the argument as a WorkoutDownloadUiState and acts on its download
 * state.
 */
package app.workout2

import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutLoadingFragment
import workout.download.WorkoutDownloadUiState

class LoadingCallback(private val fragment: WSWorkoutLoadingFragment,private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.showAlertDialog()

            else -> {
                // A null argument returns quietly, but an argument of another type throws
                // ClassCastException.
                val state = p1 as WorkoutDownloadUiState? ?: return
                // Reacts by the ordinal of the download state
                when (state.downloadState.ordinal) {
                    // Matches on ordinals, so reordering the enum's constants changes which states
                    // launch the workout or show the alert; other ordinals do nothing.
                    3, 4 -> fragment.launchWorkout()
                    5 -> fragment.showAlertDialog()
                }
            }
        }
    }
}

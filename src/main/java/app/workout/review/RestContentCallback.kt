package app.workout.review

import app.analytics.workout.WorkoutAnalytics
import workout2.WorkoutRestAction

/**
 * A rest overlay's content outcome (RestFragment; ReviewActionRunnable is the same for WorkoutRestFragment): kind 0 its
 * content is ready and the rest screen is tracked as shown, kind 1 it failed and the step falls back to the default rest.
 * Only the overlay still shown for the same step counts.
 */
class RestContentCallback(
    val field: RestFragment,
    val overlay: CountdownFrameLayout,
    val restAction: WorkoutRestAction,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (field.restOverlay !== overlay || field.restAction != restAction) return
        when (kind) {
            0 -> {
                field.contentReady = true
                if (field.workoutViewModel().shouldTrackRest(restAction)) {
                    WorkoutAnalytics.trackRestScreenShown(restAction)
                }
            }
            else -> {
                field.contentFailed = true
                field.clearRestOverlay()
                field.showDefaultRest(restAction)
            }
        }
    }
}

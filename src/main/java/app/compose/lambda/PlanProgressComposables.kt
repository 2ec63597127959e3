package app.compose.lambda

import M0.callComposable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.exercise.PlanLoadingContent
import app.feature.workout.WorkoutSettingsViewModel
import app.units.PlanType

/** The plan-loading screen's rows in the compiled form that ComposeLambda kind 0 calls. */
object PlanProgressComposables {
    /**
     * One step's row (app.exercise.PlanLoadingContent kind 1 in a BoxWithConstraints): the step's title and animation,
     * the detail text while [loading]; [onFinished] is the row's callback (it starts the next step).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun ReviewOptionButton(
        modifier: Modifier?,
        planType: PlanType,
        loading: Boolean,
        viewModel: WorkoutSettingsViewModel?,
        onFinished: Function0<*>?,
        composer: Composer,
        changed: Int
    ) {
        composer.callComposable {
            BoxWithConstraints(modifier ?: Modifier) {
                PlanLoadingContent(planType, viewModel!!, loading, onFinished ?: {}, 1).render(this)
            }
        }
    }
}

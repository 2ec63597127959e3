package app.workout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.plan.PlanBoxContent

/**
 * The plan settings box under the page's title (the plan settings page of app/exercise (its kind 0), the twin of
 * app.guide.PlanLayoutLambda's column): app.plan.PlanBoxContent over the same action and states, with no view model to hold.
 */
class WorkoutActionsContent(
    private val onAction: () -> Unit,
    private val planState: MutableState<*>,
    private val daysState: MutableState<*>,
    private val settingsState: MutableState<*>,
    private val extraState: MutableState<*>,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        PlanBoxContent(null, onAction, planState, daysState, settingsState, extraState, 1).invoke(scope)
    }
}

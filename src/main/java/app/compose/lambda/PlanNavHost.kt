package app.compose.lambda

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.feature.workout.WorkoutSettingsViewModel

/**
 * The plan reset's page host as PlanCreationScreen calls it (`Images.navHost(modifier, navController, viewModel,
 * onSaveClicked, composer, changed)`): a NavHost on [navController] that starts at "AboutLastPlan" and whose graph
 * is account.login.ComposeLambda kind 18 (AboutLastPlan, ExercisePart, TrainingTime, then CreatingPlan, which ends
 * in [onFinish]).
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun image.Images.navHost(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: WorkoutSettingsViewModel,
    onFinish: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable {
        NavHost(navController, "AboutLastPlan", modifier) {
            account.login.ComposeLambda(viewModel, navController, onFinish, 18).invoke(this)
        }
    }
}

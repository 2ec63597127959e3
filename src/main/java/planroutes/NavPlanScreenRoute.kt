package planroutes

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.compose.lambda.OptionsSection
import app.compose.lambda.TagsSection
import app.compose.lambda.TrainingTimeSection
import app.feature.workout.WorkoutSettingsViewModel

/**
 * A page of the plan reset's steps as its destination content (account.login.ComposeLambda kind 18
 * registers it under "AboutLastPlan" (0), "ExercisePart" (1) and "TrainingTime" (2), then
 * "CreatingPlan"): the last plan's feedback, the focus parts, the training time, each drawn by the
 * plan's section for [viewModel]; its choice opens the next step's page.
 */
class NavPlanScreenRoute(
    private val viewModel: WorkoutSettingsViewModel,
    private val navController: NavController,
    private val page: Int,
) : Pb.d_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        when (page) {
            0 -> OptionsSection(viewModel, { navController.navigate("ExercisePart") }, composer, 0)
            1 -> TagsSection(viewModel, { navController.navigate("TrainingTime") }, composer, 0)
            else -> TrainingTimeSection(viewModel, { navController.navigate("CreatingPlan") }, composer, 0)
        }
        return Unit
    }
}

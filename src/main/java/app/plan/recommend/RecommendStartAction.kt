package app.plan.recommend

import androidx.navigation.NavController
import onboarding.BodyProfileViewModel

/**
 * The recommend page's start (OnboardingContentLambda kind 0, the graph's "Home" page): a user who had already
 * moved past the first step gets the steps up to the current one back on the stack, in order, as the guide's start
 * does (LambdaDispatcher2 kind 14); anyone else goes on to the next step.
 */
class RecommendStartAction(
    private val viewModel: BodyProfileViewModel,
    private val gotoNextScreen: () -> Unit,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val steps = viewModel.items.value
        val index = steps.indexOf(viewModel.currentStep)
        if (index <= 0) {
            gotoNextScreen()
            return
        }
        viewModel.progressState.value = viewModel.stepProgress()
        for (step in steps.take(index + 1)) {
            navController.navigate(step.getName())
        }
    }
}

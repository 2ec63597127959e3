package app.plan.recommend

import onboarding.BodyProfileViewModel

/**
 * The first-workout recommend page's go-on (ContentLambda kind 0 hands it to PaywallContent.showProgramHeader, which also
 * runs it when there is nothing to show): the recommend page's start, StartOnboardingAction kind 0 (the first workout of
 * the default path starts, or the flow goes back to its start when no path is active). [kind] is the compiled caller's
 * branch number (1). The page's button names no other action.
 */
class AutoLoginDestination(private val viewModel: BodyProfileViewModel, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = StartOnboardingAction(viewModel, 0).invoke()
}

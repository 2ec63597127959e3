package app.compose2

/** The onboarding graph's actions under the name app.animation.tasks.SuspendTask kind 2 builds (OnboardingNavHost(viewModel, navController, 1) = the plan result callback). */
typealias OnboardingNavHost = OnboardingNavActions

package app.compose

/** The boost onboarding's skip past its first screen (LambdaDispatcher2 kind 3): the dialog closes. */
fun app.screens.BoostOnboardingFragment.close() = dismiss()

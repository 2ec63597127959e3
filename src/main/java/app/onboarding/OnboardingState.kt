package app.onboarding

/** The onboarding view model under the name app.animation.tasks.SuspendTask kind 2 hands to OnboardingNavHost (its first argument). */
typealias OnboardingState = app.background.OnboardingViewModel

package app.compose

import route.OnboardingRoute

/** The nav route of a guide step (LambdaDispatcher2 kind 14): its label. */
val OnboardingRoute.route: String get() = label

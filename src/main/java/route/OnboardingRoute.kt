package route

/** A guide step as app.compose.LambdaDispatcher2 kind 14 navigates to it: the guide's question (its label is its nav route). */
typealias OnboardingRoute = app.compose2.Question2

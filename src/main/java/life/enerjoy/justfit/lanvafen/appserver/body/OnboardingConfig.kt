package life.enerjoy.justfit.lanvafen.appserver.body

/** A path's stored onboarding config under the name of BoostManager's config prefetch (DispatchingSuspendLambda kind 23). */
typealias OnboardingConfig = OnboardingConfigResponseBody

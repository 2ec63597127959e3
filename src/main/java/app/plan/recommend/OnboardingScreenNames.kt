package app.plan.recommend

/** showScreen's restart (the scope's update block): ScreenLambda's kind 0, which runs showScreen again with the same arguments. */
typealias OnboardingScreenRestart = ScreenLambda

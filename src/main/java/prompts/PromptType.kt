package prompts

/** The post-workout step that the activity sets on the feedback decision's state (its Trustpilot step). */
typealias PromptType = app.workout3.OnboardingStep

package app.workout3

/** The post-workout screens in the order OnboardingController walks them; Idle before any starts. */
enum class OnboardingStep {
    Idle,
    Trustpilot,
    Feedback,
    OptionalPages,
    Badges,
    Finish,
}

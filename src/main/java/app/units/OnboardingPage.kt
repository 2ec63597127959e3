package app.units

/** The four parts of the onboarding questionnaire, in the order that they are asked. */
enum class OnboardingPage {
    Goal,
    BodyData,
    AboutYou,
    FitnessAnalysis,
}

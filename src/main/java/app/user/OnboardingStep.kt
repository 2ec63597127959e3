package app.user

/**
 * Where a sign-in or sign-up page was opened from (its "timing" argument, by name): the guide,
 * the welcome page or the profile page. Pages read an unknown or missing name as profile.
 */
enum class OnboardingStep {
    guide,
    welcome,
    profile,
}

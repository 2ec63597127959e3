package app.workout3

/**
 * Where the post-workout feedback is asked, by its remote-config name: right after Done, or after
 * the badges (OnboardingController).
 */
enum class FeedbackPosition(@JvmField val key: String) {
    AfterDone("after_done"),
    AfterBadge("after_badge"),
}

package app.workout3

/**
 * Where the post-workout feedback is asked, by its remote-config name: right after Done, or after
 * the badges (OnboardingController).
 */
enum class FeedbackPosition(@JvmField val key: String) {
    AfterDone("after_done"),
    AfterBadge("after_badge");

    /** The position's number in events (feedback_position): 1 after Done, 2 after the badges, in order. */
    val id: Int
        get() = ordinal + 1
}

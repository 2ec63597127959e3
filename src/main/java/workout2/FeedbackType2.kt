package workout2

/** Feedback shown after an action: an exercise done or a milestone reached. */
enum class FeedbackType2 {
    Exercise,
    Milestone,
}

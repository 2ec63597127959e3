package workout2

/** Feedback shown after an action: an exercise done, a milestone reached, or a plate weight. */
enum class FeedbackType2 {
    Exercise,
    Milestone,
    PlateWeight,
}

package workout2

/**
 * A reason chip under a feedback type (selectChip accepts only chips of the selected type). Ordinals 0-6 map in
 * order to FeedbackReason's first seven (MultiLambda kind 10), whose ids they share as the analytics chip_id; the
 * type of each is read from its name: slow, short range, long rests and boredom say too easy; knee pain, tiring
 * too fast and a fast pace say too hard. Just right has no chips.
 */
enum class FeedbackChip(val type: FeedbackType, val id: String) {
    TooSlow(FeedbackType.TOO_EASY, "too_slow"),
    NotEnoughRange(FeedbackType.TOO_EASY, "not_enough_range"),
    TooMuchRest(FeedbackType.TOO_EASY, "too_much_rest"),
    TooBoring(FeedbackType.TOO_EASY, "too_boring"),
    KneePain(FeedbackType.TOO_HARD, "knee_pain"),
    TiredTooFast(FeedbackType.TOO_HARD, "tired_too_fast"),
    PaceTooFast(FeedbackType.TOO_HARD, "pace_too_fast"),
}

package workout2

/**
 * Why a post-workout feedback was given (app.screens.MultiLambda builds it from the chosen chip, or from
 * the feedback type and whether text was entered): the scene that the solution page shows, one of 13
 * (AppHelpers gives each its icon and name by ordinal). id names it in analytics events (scene_id).
 */
enum class FeedbackReason(val id: String) {
    TooSlow("too_slow"),
    NotEnoughRange("not_enough_range"),
    TooMuchRest("too_much_rest"),
    TooBoring("too_boring"),
    KneePain("knee_pain"),
    TiredTooFast("tired_too_fast"),
    PaceTooFast("pace_too_fast"),
    JustRightWithInput("just_right_with_input"),
    JustRight("just_right"),
    TooEasyWithInput("too_easy_with_input"),
    TooEasy("too_easy"),
    TooHardWithInput("too_hard_with_input"),
    TooHard("too_hard"),
}

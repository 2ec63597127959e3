package app.nps

/**
 * Where the NPS sheet is. Scoring, ScoringDetail and Done are the survey's steps (the first score
 * moves Scoring to ScoringDetail, submitting moves it to Done); INTERACTIVE, THANKS and
 * THANKS_TO_ASK are the sheet positions that ProgressAnimator slides between.
 */
enum class NpsStep {
    Scoring,
    ScoringDetail,
    Done,
    INTERACTIVE,
    THANKS,
    THANKS_TO_ASK,
}

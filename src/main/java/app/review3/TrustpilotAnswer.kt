package app.review3

/** The answer to the prompt's "do you like the app" question (FeedbackViews names it FeedbackChoice). */
enum class TrustpilotAnswer {
    LoveIt,
    NotReally,
}

package app.feedback

/**
 * The feedback web page's hook that PushAlarmScheduler.feedbackWeb holds; no code reads a member
 * of it yet.
 */
class FeedbackWebCompanion

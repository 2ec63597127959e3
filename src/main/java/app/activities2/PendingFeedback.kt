package app.activities2

/** A post-workout feedback waiting to be sent: its text (ReviewViewModel.pendingFeedback; read as a field from Java). */
class PendingFeedback(@JvmField val content: String?)

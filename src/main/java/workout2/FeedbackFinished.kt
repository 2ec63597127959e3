package workout2

import app.ui.UiUtils

/**
 * Wraps one WorkoutFeedback; data class equality compares only that value.
 */
data class FeedbackFinished(val feedback: WorkoutFeedback) : UiUtils()

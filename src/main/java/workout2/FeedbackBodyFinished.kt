/*
 * UiIntent subclass carrying one WorkoutFeedback value as its payload.
 */
package workout2

import mvi.UiIntent

data class FeedbackBodyFinished(val feedback: WorkoutFeedback) : UiIntent()

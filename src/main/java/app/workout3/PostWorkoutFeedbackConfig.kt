/*
 * Holds whether post-workout feedback is enabled and where it appears.
 */
package app.workout3

data class PostWorkoutFeedbackConfig(val enabled: Boolean = false, val position: FeedbackPosition = FeedbackPosition.AfterDone)

package review

/**
 * The post-workout feedback decision that WorkoutActivity builds from its PostWorkoutFeedbackContext: the
 * ResourceHolder kind that holds that context as `first` (ReviewViewModel reads it so).
 */
typealias PostWorkoutFeedbackDecision = app.holder.ResourceHolder

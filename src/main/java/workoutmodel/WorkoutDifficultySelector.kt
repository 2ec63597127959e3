package workoutmodel

/**
 * The difficulty the user picked for the finished workout, as the feedback comment's placeholder picks its text by it
 * (WorkoutLabelComposable: ordinal 0 just right, 1 too easy, 2 too hard): the feedback question's answer.
 */
typealias WorkoutDifficultySelector = workout2.FeedbackType

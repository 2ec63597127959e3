package answer

/** The user's main goal under the name app.workout.review.WorkoutDoneFragmentAction imports (UserPrefs.getUserMainGoal's type). */
typealias AnswerOption = profile.GoalType

package settings

/** The goal page's goal (WorkoutComposables.PreferenceScreen): the user's main goal. */
typealias Goal = profile.GoalType

/** The goal page's focus: a focus body part (areas.FocusAreaType). */
typealias Focus = app.workout.BodyPart

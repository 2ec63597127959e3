package profile

/** The user's main goal (guide answer, UserPrefs "userMainGoal"). */
enum class GoalType {
    LoseWeight, GainWeight, KeepFit;

    val value: String get() = name
}

/** The main goal under the name that UserPrefs.getUserMainGoal gives it. */
typealias AnswerOption = GoalType

package app.profile

/**
 * The user's answer on how the last workouts felt, offered in this order by the plan settings'
 * options section (its icon and text go by ordinal).
 */
enum class TrainingLevelSelection {
    TooDifficult, Perfect, WorkHarder
}

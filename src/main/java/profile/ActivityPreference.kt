package profile

/** What the user would rather leave out of a workout (guide answer, UserPrefs "userAboutWorkoutType"). */
enum class ActivityPreference {
    None, LyingDown, NoJumping, NoEquipment;

    val value: String get() = name
}

/** The workout-type preference under the name that the selection handler gives it. */
typealias PreferWorkoutType = ActivityPreference

package profile

/**
 * What the user would rather leave out of a workout (guide answer, UserPrefs "userAboutWorkoutType"),
 * in the order that GuideAnalyticsAction labels by ordinal.
 */
enum class ActivityPreference {
    NoEquipment, NoJumping, LyingDown, None;

    val value: String get() = name
}

/** The workout-type preference under the name that the selection handler gives it. */
typealias PreferWorkoutType = ActivityPreference

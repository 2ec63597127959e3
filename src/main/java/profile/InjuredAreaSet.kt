package profile

/** Injured or sensitive areas (guide answer, UserPrefs "userInjuriesAreas", a list of names). */
enum class InjuredAreaSet {
    None, Knee, LowerBack, Ankle, Wrist, Hip, Shoulder;

    val value: String get() = name
}

package profile

/**
 * Injured or sensitive areas (guide answer, UserPrefs "userInjuriesAreas", a list of names), in the
 * order that GuideAnalyticsAction labels by ordinal (Back, and Leg for the hip).
 */
enum class InjuredAreaSet {
    None, Ankle, LowerBack, Knee, Hip, Wrist, Shoulder;

    val value: String get() = name

    /** The plan area of this answer (MyPlanManager.getAreaType; "Area" of a plan round): None is the main plan. */
    val code: String get() = if (this == None) "Main" else name
}

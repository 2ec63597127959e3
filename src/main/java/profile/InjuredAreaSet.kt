package profile

/** Injured or sensitive areas (guide answer, UserPrefs "userInjuriesAreas", a list of names). */
enum class InjuredAreaSet {
    None, Knee, LowerBack, Ankle, Wrist, Hip, Shoulder;

    val value: String get() = name

    /** The plan area of this answer (MyPlanManager.getAreaType; "Area" of a plan round): None is the main plan. */
    val code: String get() = if (this == None) "Main" else name
}

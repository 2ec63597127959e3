package app.plan

/**
 * A plan's difficulty as the path config's card names it ("level": Beginner, Intermediate,
 * Advanced) with its title string (the strings that workout.getLevelLabel shows for the same
 * values).
 */
enum class PlanLevel(val value: String, val titleRes: Int) {
    Beginner("Beginner", 2131952002),
    Intermediate("Intermediate", 2131952003),
    Advanced("Advanced", 2131952004);

    companion object {
        /** An empty or unknown level reads as Beginner. */
        @JvmStatic
        fun fromValue(value: String): PlanLevel = entries.find { it.value == value } ?: Beginner
    }
}

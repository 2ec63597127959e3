package app.workout

/**
 * Body parts as stored in exercise_parts and in the user's chosen focus areas. The order is the
 * one that titles (SharedUtils.getExercisePartTitle) and the focus selectors follow.
 */
enum class BodyPart(val value: Int) {
    FullBody(1),
    Arms(2),
    Abs(3),
    Butt(4),
    Legs(5),
    Chest(6),
    Shoulder(7),
    Back(8),
    ;

    companion object {
        /** The parts of these ids, unknown ids dropped (the plan card's body-part line: app.help.PlanDetailCard). */
        @JvmStatic
        fun fromList(ids: List<Int>): List<BodyPart> = ids.mapNotNull { id -> entries.find { it.value == id } }
    }
}

package app.body

/**
 * A body part with the string of its title (the plan card's type line, app.help.PlanDetailCard: fromValue(value).nameRes),
 * the titles SharedUtils.getExercisePartTitle gives by ordinal. A value that no part has counts as the whole body.
 */
enum class BodyPartInfo(val value: Int, val nameRes: Int) {
    FullBody(1, 2131951618),
    Arms(2, 2131951769),
    Abs(3, 2131952157),
    Butt(4, 2131951761),
    Legs(5, 2131951751),
    Chest(6, 2131951773),
    Shoulder(7, 2131952258),
    Back(8, 2131952283),
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): BodyPartInfo = entries.find { it.value == value } ?: FullBody
    }
}

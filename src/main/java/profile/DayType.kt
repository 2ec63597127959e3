package profile

/**
 * A guide answer stored under its constant name ("GuideAfterReachingSeeYourself",
 * "GuideAfterReachingRewards"); its ten options are drawn by ordinal (icon and title per ordinal in
 * the guide's option list). The code names none of the constants, so they are named by ordinal.
 */
enum class DayType {
    Option0, Option1, Option2, Option3, Option4, Option5, Option6, Option7, Option8, Option9;

    val key: String get() = name
}

package profile

/** How active the user's days are (guide answer, UserPrefs "userActivityLevel"). */
enum class ActivityLevel {
    Sedentary, LightlyActive, ModeratelyActive, VeryActive;

    val value: String get() = name
}

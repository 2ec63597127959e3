package profile

/** The gender answer of the guide; stored under its name (UserPrefs "userGender", "NotToSay" when unset). */
enum class Gender {
    Male, Female, NotToSay;

    val value: String get() = name
}

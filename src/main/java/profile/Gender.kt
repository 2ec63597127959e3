package profile

/**
 * The gender answer of the guide; stored under its name (UserPrefs "userGender", "NotToSay" when unset).
 * AppUtils' icon/label/isActive read it by ordinal: 0 no icon, 1 the Male chip.
 */
enum class Gender {
    NotToSay, Male, Female;

    val value: String get() = name
}

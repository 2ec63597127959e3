package profile

/** What motivates the user (guide answer, "UserMotivateType": a JSON array of keys). */
enum class Motivation {
    GetShaped, LookBetter, ImproveHealth, ReleaseStress, FeelConfident, BoostEnergy;

    val key: String get() = name
    val value: String get() = name
}

/** The motivation under the name that UserPrefs.setUserMotivateType gives it. */
typealias ChoiceKind = Motivation

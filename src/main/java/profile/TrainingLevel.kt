package profile

/** The user's fitness level (guide answer, UserPrefs "userFitnessLevel"). */
enum class TrainingLevel {
    Beginner, Intermediate, Advanced;

    val value: String get() = name
}

/** The fitness level under the name that the selection handler gives it. */
typealias FitnessLevel = TrainingLevel

package profile

/** Where the user works out (guide answer, "UserWorkoutPlace"). */
enum class Intensity {
    NoPreference, CouchBed, YogaMat;

    val key: String get() = name
}

/** The workout place under the name that the selection handler gives it. */
typealias WorkoutPlace = Intensity

package profile

/** Body shape levels, leanest first (guide answers "userBodyType" and "userDesiredBodyType"). */
enum class BodyType {
    Level0, Level1, Level2, Level3, Level4, Level5;

    val key: String get() = name
}

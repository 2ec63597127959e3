package profile

/** How the user feels after climbing stairs (guide answer, "UserClimbType"). */
enum class ActivityChoice {
    Easily, SomeWhatTired, OutOfBreath;

    val key: String get() = name
}

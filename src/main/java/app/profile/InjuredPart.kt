package app.profile

/** The body parts whose mobility exercises a plan request names for the user's injured areas. */
enum class InjuredPart {
    Ankle, Hip, Knee, Lumber, Shoulder, Spine, Wrist;

    val code: String get() = name
}

package app.bridelix.animation

/** The first workout's kind, in the order SharedUtils.getWorkoutPrefix reads it: general, home, chair, wall. */
enum class BrideLixType {
    GENERAL,
    HOME,
    CHAIR,
    WALL,
}

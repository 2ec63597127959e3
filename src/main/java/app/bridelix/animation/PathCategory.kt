package app.bridelix.animation

/** The kind of place a path's workout is done in (BrideLixSettings.getPathCategory). */
enum class PathCategory {
    HOME,
    WALL,
    CHAIR,
    GENERAL,
}

package app.bridelix.animation

/**
 * Where the app offers the four-minute workout ("in_app_entrance" of the first-workout settings);
 * [value] is the config string, the name in lower case.
 */
enum class SelectionState(val value: String) {
    NONE("none"),
    DEFAULT("default"),
    FOUR_MIN_ALERT("four_min_alert"),
    FOUR_MIN_BANNER("four_min_banner"),
}

package app.bridelix.animation

/**
 * Where a four-minute workout was opened from. [entrySource] travels to the player as its
 * "from page" and is logged as the workout start's entry_source.
 */
enum class AlertSource(val entrySource: String) {
    HOME_ALERT("home_alert"),
    HOME_BANNER("home_banner"),
    ONBOARDING_RECOMMENDATION("onboarding_recommendation"),
}

package guide

/**
 * The remote config's "free_trail_page" switch (spelled as the config spells it): Free_Trail sends
 * an unpaid user from the guide's end to the free-trial page instead of the subscribe page.
 */
enum class FreeTrialPage {
    OFF,
    Free_Trail,
}

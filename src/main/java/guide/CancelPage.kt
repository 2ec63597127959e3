package guide

/**
 * The remote config's "cancel_page" switch for the guide's close-retain page: CLOSE_BOTTOM shows
 * its second subscribe text; OFF (and any unknown value) the first.
 */
enum class CancelPage {
    OFF,
    CLOSE_BOTTOM,
}

package guide

/**
 * The guide paywall's free-trial page, as remote config's free_trail_page names it: DiscountPage opens
 * the discount page before the waiting timer; OFF (and any other value) starts the timer at once.
 */
enum class FreeTrialStyle {
    OFF,
    DiscountPage,
}

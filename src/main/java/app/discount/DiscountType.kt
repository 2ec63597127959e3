package app.discount

/**
 * The in-app offer styles that PromoHelper rotates through; code is the name that remote config's
 * iap_sorting lists them by and the style that the events report.
 */
enum class DiscountType(val code: String) {
    Old("Old_57OFF"),
    Newcomer("Newcomer"),
    LuckyDraw("LuckyDraw"),
    DailyDiscount("DailyDiscount"),
    SpecialDiscount("SpecialDiscount"),
    ;

    /** The tag of the style's offer page (SubscribeStateHandler adds, finds and removes the page by it). */
    val tag: String get() = code
}

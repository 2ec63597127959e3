package subscribe

/**
 * The guide paywall's price button style, as remote config's price_button_style names it;
 * TwoPrice_MonthCompare_Discount is the default.
 */
enum class DiscountStyle {
    TwoPrice_MonthCompare_Discount,
    TopText,
}

/*
 * Pairs top-content and price-button styles for a subscription guide screen.
 */
package subscribe

internal data class GuideSubscribeStyle(
    val topContentStyle: FormState,
    val priceButtonStyle: DiscountStyle,
)

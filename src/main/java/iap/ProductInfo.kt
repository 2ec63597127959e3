package iap

import app.anim.details

/**
 * One subscription product as the paywalls show and buy it: the store's product id, the alias
 * that remote config and the screens name it by, and its offer (token and price phases).
 */
data class ProductInfo(
    val alias: String,
    val productId: String,
    val sessionData: SessionData,
) {
    /** The store's details of this product when the store listed it (what a purchase flow opens with); not saved or compared. */
    @Transient var productDetails: com.android.billingclient.api.ProductDetails? = null

    /** The product's offers; the catalog keeps one. */
    fun pricingOffers(): List<SessionData> = listOf(sessionData)

    /**
     * The offer that a purchase of this product buys (the first of its offers), as the buy clicks read it: its token is
     * the store's first offer's once the store listed the product, as the paywall's purchase buys it (the catalog's
     * defaults name no offer of the store).
     */
    fun session(): SessionData? = pricingOffers().firstOrNull()?.let { offer ->
        details?.subscriptionOfferDetails?.firstOrNull()?.let { offer.copy(offerToken = it.offerToken) } ?: offer
    }
}

/** The offer of a product: the token that the store buys it with and its price phases in order. */
data class SessionData(
    val offerToken: String,
    val pricePhases: List<PricePhase>,
) {
    /** The offer token under the name the buy clicks read it by. */
    val token: String get() = offerToken

    /** The price of the first paid phase (free trial phases come first), 0 without one. */
    fun price(): Float = pricePhases.firstOrNull { it.price != 0f }?.price ?: 0f

    fun currencyCode(): String = pricePhases.firstOrNull()?.priceCurrencyCode ?: ""

    /** Days of the free phase at the start of the offer, 0 without one. */
    fun freeTrialDays(): Int {
        val first = pricePhases.firstOrNull() ?: return 0
        return if (first.price == 0f) PricePhase.periodDays(first.period) else 0
    }
}

/** One phase of an offer: its price, its ISO 8601 billing period (P1W, P1M, P3M, P1Y) and its shown price. */
data class PricePhase(
    val price: Float,
    val period: String,
    val priceCurrencyCode: String,
    val formattedPrice: String,
) {
    companion object {
        private val PERIOD = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")

        private fun parts(period: String): List<Int> {
            val match = PERIOD.matchEntire(period) ?: return listOf(0, 0, 0, 0)
            return (1..4).map { match.groupValues[it].toIntOrNull() ?: 0 }
        }

        /** Days of the period, a month counted as 30 days and a year as 365. */
        fun periodDays(period: String): Int = parts(period).let { it[0] * 365 + it[1] * 30 + it[2] * 7 + it[3] }
    }
}

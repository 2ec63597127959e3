package life.enerjoy.justfit.feature.heart

import fc.DiscountSource

/** An offer that the workout-ready page is asked to buy (DiscountViewModel.uiEvent): its product and where it comes from. */
data class PromoOffering(val productId: String, val source: DiscountSource)

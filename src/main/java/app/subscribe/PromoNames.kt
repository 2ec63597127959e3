package app.subscribe

import app.placement.InAppPlacement
import app.discount.DiscountType

/** The moment an offer is asked for (StartClickListener: UnlockMyPlan), as WorkoutReadyFragment names it PromoTiming. */
typealias PromoEntryPoint = InAppPlacement

/** A paywall request as DiscountViewModel.state holds it: whether to show it, the offer's style and the moment. */
fun PromoState(shouldShow: Boolean, promotion: DiscountType, entryPoint: InAppPlacement): Triple<Boolean, DiscountType, InAppPlacement> =
    Triple(shouldShow, promotion, entryPoint)

package app.subscribe2

import account.LoginState
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountOutcome
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import iap.ProductInfo
import app.placement.InAppPlacement
import app.product.ProductInfoUtils
import app.discount.DiscountType
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents

/**
 * Mode 0 handles a purchase DiscountResult, and any other mode handles a LoginState emission. obj
 * must match the mode.
 */
class SpinResultCallback(
    val fragment: SubscribeLuckyDrawFragment,
    val product: ProductInfo,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?): Unit {
        when (this.mode) {
            0 -> {
                // The cast throws if obj is null or not a DiscountResult.
                val outcome: DiscountOutcome = (obj as DiscountResult).outcome
                fragment.getViewModel().purchasing.setValue(outcome is DiscountEligible)
                if (outcome == NoDiscount) {
                    if (fragment.getFrom() == "guide") {
                        SubscribeEvents.trackSubscribeSuccess(product, true)
                    } else {
                        SubscribeEvents.trackInAppSubscribeSuccess(product, DiscountType.LuckyDraw, PromoHelper.lastTiming)
                    }
                    // Guide flows log under GuideSpin, and everything else under InappSpin.
                    SubscribeEvents.trackSubscribePageSuccess(product, if (fragment.getFrom() == "guide") InAppPlacement.GuideSpin else InAppPlacement.InappSpin)
                    // onPurchased runs before the dismiss animation starts.
                    fragment.onPurchased.invoke()
                    fragment.dismissWithAnimation()
                } else if (outcome is DiscountDetails) {
                    if (fragment.getFrom() == "guide") {
                        SubscribeEvents.trackSubscribeFailed(product, ProductInfoUtils.getFailureReason(outcome as DiscountDetails))
                    } else {
                        SubscribeEvents.trackInAppSubscribeFailed(product, DiscountType.LuckyDraw, ProductInfoUtils.getFailureReason(outcome as DiscountDetails))
                    }
                    val placement: InAppPlacement = if (fragment.getFrom() == "guide") InAppPlacement.GuideSpin else InAppPlacement.InappSpin
                    if (outcome == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(product, placement)
                    } else {
                        SubscribeEvents.trackSubscribeFail(product, placement)
                    }
                }
            }

            else -> {
                // A null login state is accepted here.
                val loginState = obj as LoginState?
                if (fragment.loginState == null) {
                    fragment.loginState = loginState
                } else if (loginState == LoginState.Login) {
                    SubscribeEvents.trackInAppSubscribeClose(product, DiscountType.LuckyDraw)
                    fragment.getViewModel().discountTypeAndPromoLiveData.setValue(Pair(DiscountType.LuckyDraw, PromoHelper.lastTiming))
                    fragment.dismissWithAnimation()
                }
            }
        }
    }
}

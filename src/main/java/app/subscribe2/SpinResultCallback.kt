/*
 * Reacts to spin-screen events, with the mode choosing the kind. Mode 0 takes a purchase's
 * DiscountResult. It keeps the view model's purchasing flag in step with the outcome, logs success
 * or failure under the guide or in-app placement, and closes the screen only on success. Other
 * modes take login-state updates: the first state seen becomes a baseline, and a later switch to
 * Login closes the screen as a close tap would.
 */
package app.subscribe2

import app.pricing.describePurchaseError
import account.LoginState
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountOutcome
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import iap.ProductInfo
import app.placement.InAppPlacement
import app.discount.DiscountType
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents

class SpinResultCallback(
    val fragment: SubscribeLuckyDrawFragment,
    val product: ProductInfo,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?): Unit {
        when (this.mode) {
            0 -> {
                val outcome: DiscountOutcome = (obj as DiscountResult).outcome
                // The flag is true only while the outcome is DiscountEligible, and every other
                // outcome clears it.
                fragment.viewModel.purchasing.setValue(outcome is DiscountEligible)
                // NoDiscount is the success case here, and the screen closes only after both
                // success events are logged.
                if (outcome == NoDiscount) {
                    if (fragment.from == "guide") {
                        SubscribeEvents.trackSubscribeSuccess(product, true)
                    } else {
                        SubscribeEvents.trackInAppSubscribeSuccess(product, DiscountType.LuckyDraw, PromoHelper.lastTiming)
                    }
                    SubscribeEvents.trackSubscribePageSuccess(product, if (fragment.from == "guide") InAppPlacement.GuideSpin else InAppPlacement.InappSpin)
                    // onDismiss runs before the dismiss animation starts.
                    fragment.onDismiss.invoke()
                    fragment.fadeOutAndDismiss()
                } else if (outcome is DiscountDetails) {
                    if (fragment.from == "guide") {
                        SubscribeEvents.trackSubscribeFailed(product, describePurchaseError(outcome as DiscountDetails))
                    } else {
                        SubscribeEvents.trackInAppSubscribeFailed(product, DiscountType.LuckyDraw, describePurchaseError(outcome as DiscountDetails))
                    }
                    val placement: InAppPlacement = if (fragment.from == "guide") InAppPlacement.GuideSpin else InAppPlacement.InappSpin
                    // ExpiredDiscount counts as a cancelled attempt, and any other failure detail
                    // counts as a plain failure.
                    if (outcome == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(product, placement)
                    } else {
                        SubscribeEvents.trackSubscribeFail(product, placement)
                    }
                }
            }

            else -> {
                val loginState = obj as LoginState?
                if (fragment.authState == null) {
                    fragment.authState = loginState
                } else if (loginState == LoginState.Login) {
                    SubscribeEvents.trackInAppSubscribeClose(product, DiscountType.LuckyDraw)
                    fragment.viewModel.closeEvent.setValue(Pair(DiscountType.LuckyDraw, PromoHelper.lastTiming))
                    fragment.fadeOutAndDismiss()
                }
            }
        }
    }
}

/*
 * Receives results for the newcomer subscribe screen, chosen by index. Index 0 handles a purchase
 * outcome: it passes to purchasing.k whether the outcome is DiscountEligible, closes the screen on
 * NoDiscount after logging success, and logs a failure or cancel for other DiscountDetails. Any
 * other index handles login-state changes, storing the first one in the fragment's authState and
 * closing the screen on a later Login.
 */
package app.subscribe2

import androidx.lifecycle.j
import androidx.lifecycle.k
import account.LoginState
import app.discount.DiscountType
import app.placement.InAppPlacement
import app.pricing.describePurchaseError
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import iap.ProductInfo
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents

class SubscribeCallback(
    val index: Int,
    val product: ProductInfo,
    val fragment: SubscribeNewcomerFragment,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val result = value as DiscountResult
                val discountDetails = result.outcome
                val mutableLiveData = fragment.viewModel.purchasing
                mutableLiveData.k(discountDetails is DiscountEligible)
                // NoDiscount is tested first, so it is logged as a success even if it is also a
                // DiscountDetails; outcomes that match neither branch only update purchasing.
                if (discountDetails is NoDiscount) {
                    SubscribeEvents.trackInAppSubscribeSuccess(product, DiscountType.Newcomer, PromoHelper.lastTiming)
                    SubscribeEvents.trackSubscribePageSuccess(product, InAppPlacement.InappNewcomer)
                    fragment.fadeOutAndDismiss()
                } else if (discountDetails is DiscountDetails) {
                    SubscribeEvents.trackInAppSubscribeFailed(product, DiscountType.Newcomer, describePurchaseError(discountDetails))
                    if (discountDetails == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(product, InAppPlacement.InappNewcomer)
                    } else {
                        SubscribeEvents.trackSubscribeFail(product, InAppPlacement.InappNewcomer)
                    }
                }
            }
            else -> {
                val state = value as LoginState?
                if (fragment.authState == null) {
                    fragment.authState = state
                } else if (state == LoginState.Login) {
                    val discountSource = DiscountType.Newcomer
                    SubscribeEvents.trackInAppSubscribeClose(product, discountSource)
                    fragment.viewModel.authData.j(Pair(discountSource, PromoHelper.lastTiming))
                    fragment.fadeOutAndDismiss()
                }
            }
        }
        return Unit
    }
}

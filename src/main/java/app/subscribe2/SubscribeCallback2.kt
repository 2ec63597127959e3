/*
 * Reacts to two kinds of events on the special discount fragment, chosen by the branch code: 0
 * takes a DiscountResult from a purchase and 1 takes a LoginState. A purchase result first updates
 * the view model's purchasing flag. It then either logs success and dismisses, or logs a failure
 * reason and leaves the screen open. A login state closes the screen only when Login arrives after
 * a first state is already recorded in the fragment's authState. Every path returns Unit.
 */
package app.subscribe2

import app.pricing.describePurchaseError
import account.LoginState
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.DiscountType
import app.discount.ExpiredDiscount
import app.placement.InAppPlacement
import app.discount.NoDiscount
import iap.ProductInfo
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents

class SubscribeCallback2(
    private val branch: Int,
    private val owner: ProductInfo,
    private val product: SubscribeSpecialDiscountFragment
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val result = p1 as DiscountResult
                val outcome = result.outcome
                val fragment = product
                // The flag is true only for a DiscountEligible outcome; NoDiscount,
                // DiscountDetails and any other outcome set it to false.
                fragment.viewModel.purchasing.setValue(outcome is DiscountEligible)
                if (outcome == NoDiscount) {
                    val productInfo = owner
                    val discountType = DiscountType.SpecialDiscount
                    SubscribeEvents.trackInAppSubscribeSuccess(productInfo, discountType, PromoHelper.lastTiming)
                    SubscribeEvents.trackSubscribePageSuccess(productInfo, InAppPlacement.InappSpecialDiscount)
                    fragment.fadeOutAndDismiss()
                } else if (outcome is DiscountDetails) {
                    val productInfo = owner
                    val discountType = DiscountType.SpecialDiscount
                    val reason = describePurchaseError(outcome as DiscountDetails)
                    SubscribeEvents.trackInAppSubscribeFailed(productInfo, discountType, reason)
                    // Among failures, ExpiredDiscount is counted as a tried-then-cancelled
                    // subscription, and every other DiscountDetails is counted as a failure.
                    if (outcome == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(productInfo, InAppPlacement.InappSpecialDiscount)
                    } else {
                        SubscribeEvents.trackSubscribeFail(productInfo, InAppPlacement.InappSpecialDiscount)
                    }
                }
                return Unit
            }
            else -> {
                val loginState = p1 as LoginState
                val fragment = product
                // The first state only sets the baseline and never closes the screen. authState is
                // not updated after that, so every later Login emission closes it. Example: Logout
                // then Login closes the screen, but Login as the first emission does not.
                if (fragment.authState == null) {
                    fragment.authState = loginState
                } else {
                    if (loginState != LoginState.Login) {
                        return Unit
                    }
                    val productInfo = owner
                    val discountType = DiscountType.SpecialDiscount
                    SubscribeEvents.trackInAppSubscribeClose(productInfo, discountType)
                    fragment.viewModel.closeEvent.setValue(Pair(discountType, PromoHelper.lastTiming))
                    fragment.fadeOutAndDismiss()
                }
                return Unit
            }
        }
    }
}

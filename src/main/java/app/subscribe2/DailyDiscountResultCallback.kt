/*
 * Handles results for the daily-discount page as one function object, where branch selects the
 * input. Branch 0 takes a purchase DiscountResult and any other branch takes a login status. Both
 * paths track subscription events and may close the page through fragment.animateOut. The login
 * path also uses the fragment's authState as its baseline.
 */
package app.subscribe2

import app.discount.DiscountDetails
import app.pricing.describePurchaseError
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import iap.ProductInfo
import account.LoginState
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.discount.DiscountType
import app.placement.InAppPlacement

class DailyDiscountResultCallback(
    private val branch: Int,
    private val discount: ProductInfo,
    private val fragment: SubscribeDailyDiscountFragment
) : Function1<Any?, Unit> {
    /**
     * The argument is cast without a check, so a value of the wrong type for the branch throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                invoke0(arg as DiscountResult)
            }
            else -> {
                invoke1(arg as LoginState)
            }
        }
    }

    private fun invoke0(discountResult: DiscountResult) {
        val result = discountResult.outcome
        // The purchasing flag stays true only for DiscountEligible; NoDiscount and error outcomes
        // clear it.
        fragment.viewModel.purchasing.value = (result is DiscountEligible)
        when (result) {
            // NoDiscount is recorded as a successful subscription on both event streams, and then
            // the page closes.
            NoDiscount -> {
                SubscribeEvents.trackInAppSubscribeSuccess(discount, DiscountType.DailyDiscount, PromoHelper.lastTiming)
                SubscribeEvents.trackSubscribePageSuccess(discount, InAppPlacement.InappDailyDiscount)
                fragment.animateOut()
            }

            is DiscountDetails -> {
                val purchaseError = result
                val errorMessage = describePurchaseError(purchaseError)
                SubscribeEvents.trackInAppSubscribeFailed(discount, DiscountType.DailyDiscount, errorMessage)
                // An expired discount is reported as a cancelled attempt; any other error is
                // reported as a failed subscription. Both follow the shared failure event above.
                if (purchaseError == ExpiredDiscount) {
                    SubscribeEvents.trackSubscribeTryButCancel(discount, InAppPlacement.InappDailyDiscount)
                } else {
                    SubscribeEvents.trackSubscribeFail(discount, InAppPlacement.InappDailyDiscount)
                }
            }

            else -> {
            }
        }
    }

    private fun invoke1(loginState: LoginState) {
        // The first login status seen only becomes the baseline. After that, a status of Login
        // tracks a close, publishes closeEvent and animates the page out.
        if (fragment.authState == null) {
            fragment.authState = loginState
            return
        }
        when (loginState) {
            LoginState.Login -> {
                SubscribeEvents.trackInAppSubscribeClose(discount, DiscountType.DailyDiscount)
                fragment.viewModel.closeEvent.value = Pair(DiscountType.DailyDiscount, PromoHelper.lastTiming)
                fragment.animateOut()
            }
            else -> {
                // Not logged in or error, no action needed
            }
        }
    }
}

/*
 * Handles a purchase outcome or a login-state change for the default in-app offer sheet. A
 * purchase outcome updates the view model's purchasing flag and the tracking events, and closes
 * the sheet on success. For login, the first state seen is only stored in the fragment. A later
 * Login state tracks a close, posts a close event and dismisses the sheet.
 */
package app.subscribe2

import account.LoginState
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.DiscountType
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import app.placement.InAppPlacement
import app.pricing.describePurchaseError
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import iap.ProductInfo

/**
 * The default in-app offer page's two observers, as SubscribeInappFragment's own click and login
 * observer run them: branch 1 a purchase result (app.compose3.LambdaDispatcher kind 9 buys
 * through it), any other branch a login-state change.
 */
class SubscribeInappCallback(
    private val branch: Int,
    private val product: ProductInfo,
    private val fragment: SubscribeInappFragment
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (branch == 1) onResult(arg as DiscountResult) else onLoginState(arg as LoginState)
    }

    private fun onResult(result: DiscountResult) {
        val outcome = result.outcome
        // Purchasing stays true only while the outcome is DiscountEligible; any other outcome
        // clears it.
        fragment.subscribeViewModel.purchasing.setValue(outcome is DiscountEligible)
        // NoDiscount is tracked as a successful purchase, and it is the only outcome that
        // dismisses the sheet here.
        if (outcome == NoDiscount) {
            SubscribeEvents.trackInAppSubscribeSuccess(product, DiscountType.Old, PromoHelper.lastTiming)
            SubscribeEvents.trackSubscribePageSuccess(product, InAppPlacement.InappDefault)
            fragment.dismissSheet()
        } else if (outcome is DiscountDetails) {
            SubscribeEvents.trackInAppSubscribeFailed(product, DiscountType.Old, describePurchaseError(outcome))
            // ExpiredDiscount counts as tried but cancelled; any other DiscountDetails counts as a
            // plain failure.
            if (outcome == ExpiredDiscount) {
                SubscribeEvents.trackSubscribeTryButCancel(product, InAppPlacement.InappDefault)
            } else {
                SubscribeEvents.trackSubscribeFail(product, InAppPlacement.InappDefault)
            }
        }
    }

    private fun onLoginState(state: LoginState) {
        // The first delivery only seeds loginState, so it never closes the sheet; only a later
        // Login does.
        if (fragment.loginState == null) {
            fragment.loginState = state
        } else if (state == LoginState.Login) {
            SubscribeEvents.trackInAppSubscribeClose(product, DiscountType.Old)
            fragment.subscribeViewModel.closeEvent.setValue(Pair(DiscountType.Old, PromoHelper.lastTiming))
            fragment.dismissSheet()
        }
    }
}

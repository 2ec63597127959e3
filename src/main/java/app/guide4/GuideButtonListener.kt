/*
 * Handles the two buttons on CloseRetainFragment. Type 0 tracks the click, starts the subscription
 * through SubscribeUtils using the fragment's view lifecycle and shared view model, then passes
 * the outcome to ComposeUtils with success and failure tracking callbacks. Any other type tracks a
 * close and pops the back stack.
 */
package app.guide4

import android.view.View
import app.billing.failureReason
import app.discount.DiscountResult
import app.form2.ComposeUtils
import app.subscribe.SubscribeEvents
import app.subscribe.SubscribeUtils
import iap.ProductInfo

class GuideButtonListener(
    private val product: ProductInfo,
    private val fragment: CloseRetainFragment,
    private val buttonType: Int // 0: subscribe button, 1: close button
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (buttonType) {
            0 -> {
                SubscribeEvents.trackSubscribeClick(product)

                // Tying the flow to viewLifecycleOwner links it to the fragment's view, not the
                // fragment itself.
                SubscribeUtils.launchSubscribe(
                    product = product,
                    owner = fragment.viewLifecycleOwner,
                    vm = fragment.viewModel,
                    onResult = { success, result ->
                        ComposeUtils.handleSubscribeResult(
                            activity = fragment.activity,
                            product = product,
                            success = success,
                            result = result,
                            trackSuccess = { SubscribeEvents.trackSubscribeSuccess(product, true) },
                            trackFailure = { SubscribeEvents.trackSubscribeFailed(product, failureReason((result as DiscountResult).outcome)) }
                        )
                    }
                )
            }

            else -> {
                SubscribeEvents.trackSubscribeClose(product)
                // This pops the top entry of the manager that holds this fragment, which returns
                // the user to the previous screen.
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}

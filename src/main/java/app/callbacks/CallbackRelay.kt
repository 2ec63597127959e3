package app.callbacks

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The store's answer to a purchase acknowledge (PlanSuspendTask task 29, kind 13): the waiting continuation gets the
 * purchase when the store took the acknowledge, null when it refused it.
 */
class CallbackRelay(
    val manager: Any?,
    val purchase: Purchase,
    val continuation: Continuation<Any?>,
    val kind: Int
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchase else null)
    }
}

// Stands in for Play Billing's AcknowledgePurchaseParams in its compiled form (a no-argument object whose purchase token
// field is set directly); acknowledge() hands it to the real BillingClient.acknowledgePurchase through the public builder.
package app.billing.params

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient

class AcknowledgeParams {
    var purchaseToken: String? = null
}

fun BillingClient.acknowledge(params: AcknowledgeParams, listener: AcknowledgePurchaseResponseListener) =
    acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.purchaseToken!!).build(), listener)

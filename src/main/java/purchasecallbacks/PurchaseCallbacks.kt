package purchasecallbacks

import app.billing3.BillingManager
import app.config3.TagLogger
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import debug.DebugTags

/**
 * The application's purchase observers: kind 10 a product's owned state and kind 15 the owned
 * purchases (both bring BillingManager's subscription flag up to date), kind 11 a failed store
 * answer (it ends the open purchase), kind 14 the data source's hook for each purchase that the store reports bought (it ends
 * the open purchase of that product).
 */
class PurchaseCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            10, 15 -> BillingManager.syncSubscription()
            11 -> {
                val result = value as BillingResult
                if (TagLogger.enabled) DebugTags.BILLING.e("purchase error: ${result.responseCode} ${result.debugMessage}")
                BillingManager.onStoreError(result)
            }
            else -> {
                if (TagLogger.enabled) DebugTags.BILLING.d("purchased: ${(value as? Purchase)?.products}")
                BillingManager.onPurchased(value as Purchase)
            }
        }
    }
}

package billingui

import app.config3.TagLogger
import debug.DebugTags
import iap.ProductInfo

/**
 * The billing data source's catalog hook that the application hands in (kind 29): it is told each
 * product list that the store loaded and logs the products that the offer screens can show.
 */
class BillingCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val ids = (value as? List<*>).orEmpty().map {
            (it as? com.android.billingclient.api.ProductDetails)?.productId ?: (it as? ProductInfo)?.productId
        }
        if (TagLogger.enabled) DebugTags.BILLING.d("catalog ($kind): $ids")
    }
}

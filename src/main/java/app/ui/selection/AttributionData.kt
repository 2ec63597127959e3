package app.ui.selection

import android.app.Activity
import android.os.SystemClock
import app.billing3.BillingManager
import app.billing3.CallbackData
import app.product.ProductConfig
import com.android.billingclient.api.BillingClient
import purchase.BillingError

/**
 * The product refresh that BillingManager.refresh starts: lists the catalog's products on the
 * store, queries the owned purchases, brings the subscription flag up to date and reports the
 * outcome (null state when the store answered) with the time it took.
 */
class AttributionData(
    private val callback: (CallbackData?) -> Unit,
    private val activity: Activity?,
    private val config: ProductConfig?,
) {
    suspend fun run() {
        val start = SystemClock.elapsedRealtime()
        val catalog = config ?: BillingManager.config
        val source = BillingManager.billingDataSource
        val result = source.loadCatalog(catalog?.getProducts().orEmpty().map { it.productId }.distinct())
        source.refreshPurchases()
        BillingManager.syncSubscription()
        val state = if (result.responseCode == BillingClient.BillingResponseCode.OK) null else BillingError(result.debugMessage)
        BillingManager.notifyState(activity, state, catalog, SystemClock.elapsedRealtime() - start, callback)
    }
}

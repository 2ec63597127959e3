package app.coroutine4

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The store's purchases on Play Billing: [purchases] holds the owned purchases of both product
 * types after each [refreshPurchases], [purchaseErrors] the result of a failed query or update.
 * Only what the app's callers reach is here; the rest of the billing flow is the billing part's.
 */
class BillingDataSource(context: Context, val scope: CoroutineScope) : PurchasesUpdatedListener {
    val purchases = MutableLiveData<List<Purchase>>()
    val purchaseErrors = MutableLiveData<BillingResult>()

    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    override fun onPurchasesUpdated(result: BillingResult, updated: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.postValue((purchases.value.orEmpty() + updated.orEmpty()).distinctBy { it.purchaseToken })
        } else {
            purchaseErrors.postValue(result)
        }
    }

    /** The owned purchases of both types; the result is the first failure, or the last success. */
    suspend fun queryPurchases(): Pair<BillingResult, List<Purchase>> {
        var last: BillingResult? = null
        val owned = ArrayList<Purchase>()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            val (result, list) = queryPurchases(type)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return result to owned
            last = result
            owned += list
        }
        return last!! to owned
    }

    private suspend fun queryPurchases(type: String): Pair<BillingResult, List<Purchase>> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            billingClient.queryPurchasesAsync(params) { result, list ->
                if (continuation.isActive) continuation.resume(result to list)
            }
        }

    /** Queries the owned purchases again and publishes them, or the failure. */
    suspend fun refreshPurchases() {
        val (result, owned) = queryPurchases()
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.postValue(owned)
        } else {
            purchaseErrors.postValue(result)
        }
    }
}

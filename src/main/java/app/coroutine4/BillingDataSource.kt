package app.coroutine4

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.StoreStandIn
import iap.PricePhase
import iap.ProductInfo
import iap.SessionData
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The store's purchases on Play Billing: [purchases] holds the owned purchases of both product
 * types after each [refreshPurchases], [purchaseErrors] the result of a failed query or update.
 * [productLiveData] holds each product as the store prices it and [productStates] whether it is
 * owned; a new purchase is acknowledged with the store. The store is the stand-in (stubs/), as no Play Store exists here.
 * The application hands in its hooks: [onCatalogLoaded] gets each loaded product list,
 * [onSetupFinished] the connection's set-up result, [onPurchased] each purchase that the store
 * reports bought, [onDisconnected] the lost connection (Unit).
 */
class BillingDataSource(
    context: Context,
    val scope: CoroutineScope,
    private val onCatalogLoaded: (Any?) -> Unit = {},
    private val onSetupFinished: (Any?) -> Unit = {},
    private val onPurchased: (Any?) -> Unit = {},
    private val onDisconnected: (Any?) -> Unit = {},
) : PurchasesUpdatedListener {
    val purchases = MutableLiveData<List<Purchase>>()
    val purchaseErrors = MutableLiveData<BillingResult>()

    val billingClient: BillingClient = StoreStandIn(this)

    /** Per product id: owned (true) or not (false); null until the purchases were queried. */
    val productStates = ConcurrentHashMap<String, MutableLiveData<Boolean?>>()

    /** Per product id: the product with the store's offer and prices; null while the store offers none. */
    val productLiveData = ConcurrentHashMap<String, MutableLiveData<ProductInfo?>>()

    private val details = ConcurrentHashMap<String, ProductDetails>()

    /** Connects to the store; [onReady] gets the set-up result. */
    fun connect(onReady: (BillingResult) -> Unit = {}) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                onSetupFinished(result)
                onReady(result)
            }

            override fun onBillingServiceDisconnected() = onDisconnected(Unit)
        })
    }

    /**
     * Asks the store for the subscription products [productIds] and publishes each one with its
     * first offer; a product that the store lists without an offer stays null.
     */
    suspend fun loadCatalog(productIds: List<String>): BillingResult {
        for (id in productIds) {
            productStates.getOrPut(id) { MutableLiveData() }
            productLiveData.getOrPut(id) { MutableLiveData() }
        }
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val (result, list) = suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params) { result, list ->
                if (continuation.isActive) continuation.resume(result to list)
            }
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseErrors.postValue(result)
            return result
        }
        for (product in list) {
            details[product.productId] = product
            productLiveData.getOrPut(product.productId) { MutableLiveData() }.publish(toProductInfo(product))
        }
        onCatalogLoaded(list)
        return result
    }

    /**
     * Opens the store's purchase flow for [productId] with its offer [offerId]; [accountId] ties
     * the purchase to the user. A product that the store has not listed, or an offer that it
     * refuses, fails with DEVELOPER_ERROR; every failure is also published on [purchaseErrors].
     */
    fun launchBillingFlow(activity: Activity, productId: String, offerId: String, accountId: String): BillingResult {
        val product = details[productId]
        val params = try {
            if (product == null) null else BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(offerId)
                        .build()
                ))
                .setObfuscatedAccountId(accountId)
                .build()
        } catch (e: RuntimeException) {
            null
        }
        if (params == null) {
            val error = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                .setDebugMessage("no offer $offerId of $productId")
                .build()
            purchaseErrors.postValue(error)
            return error
        }
        return billingClient.launchBillingFlow(activity, params)
    }

    /** Sets the value at once on the main thread, so that readers right after see it; posts it from others. */
    private fun <T> MutableLiveData<T>.publish(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    /** The store's details of [productId] as it listed them (what a purchase flow opens with); null before it did. */
    fun productDetails(productId: String): ProductDetails? = details[productId]

    /** The product with its first priced offer; an offer without price phases gives no price to show. */
    private fun toProductInfo(product: ProductDetails): ProductInfo? {
        val offer = product.subscriptionOfferDetails?.firstOrNull { it.pricingPhases.pricingPhaseList.isNotEmpty() } ?: return null
        val phases = offer.pricingPhases.pricingPhaseList.map {
            PricePhase(it.priceAmountMicros / 1_000_000f, it.billingPeriod, it.priceCurrencyCode, it.formattedPrice)
        }
        return ProductInfo(product.productId, product.productId, SessionData(offer.offerToken, phases)).apply { productDetails = product }
    }

    override fun onPurchasesUpdated(result: BillingResult, updated: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.postValue((purchases.value.orEmpty() + updated.orEmpty()).distinctBy { it.purchaseToken })
            for (purchase in updated.orEmpty()) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                // A new purchase is acknowledged with the store, which otherwise refunds it.
                if (!purchase.isAcknowledged) scope.launch { acknowledgePurchase(purchase) }
                onPurchased(purchase)
                for (id in purchase.products) productStates.getOrPut(id) { MutableLiveData() }.publish(true)
            }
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
            val ownedIds = owned.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { it.products }.toSet()
            for (id in ownedIds) productStates.getOrPut(id) { MutableLiveData() }
            for ((id, state) in productStates) state.publish(id in ownedIds)
        } else {
            purchaseErrors.postValue(result)
        }
    }

    /*
     * The store's purchase operations whose compiled states are the Java continuations beside this class
     * (AcknowledgePurchaseContinuation, ConsumeItemsContinuation, RefreshSubscriptionContinuation,
     * RestorePurchasesContinuation re-enter them with the continuation).
     */

    /** Acknowledges a bought [purchase] with the store: the store's answer. */
    suspend fun acknowledgePurchase(purchase: Purchase?): BillingResult = suspendCancellableCoroutine { continuation ->
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase!!.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result -> if (continuation.isActive) continuation.resume(result) }
    }

    /** Consumes each of [items] with the store: the store's answers in the same order. */
    suspend fun consumeItems(items: List<Purchase>?): List<BillingResult> = items.orEmpty().map { purchase ->
        suspendCancellableCoroutine { continuation ->
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.consumeAsync(params) { result, _ -> if (continuation.isActive) continuation.resume(result) }
        }
    }

    /** Brings the owned subscriptions' states up to date: [refreshPurchases]. */
    suspend fun refreshSubscription() = refreshPurchases()

    /** Restores the owned purchases: they are queried again and published; the query's answer is returned. */
    suspend fun restorePurchases(): Pair<BillingResult, List<Purchase>> {
        refreshPurchases()
        return queryPurchases()
    }
}

package com.android.billingclient.api

import android.app.Activity
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the Play Store behind Play Billing: no store exists here, so this BillingClient
 * answers unpaid. It connects at once, lists each product that a query asks for (by id and type; a
 * subscription with its one base-plan offer, whose token names the product, and no price phases, as
 * the store has no price for it here), owns no purchases and ends every purchase flow as the user
 * cancelling it (USER_CANCELED). Only a test's own call makes it report a purchase: [grantForTest]
 * (owned and acknowledged) or [sellNextForTest] (the next purchase flow of that product is bought,
 * not yet acknowledged).
 */
class StoreStandIn(private val listener: PurchasesUpdatedListener?) : BillingClient() {
    private var state = ConnectionState.DISCONNECTED

    companion object {
        private val owned = CopyOnWriteArrayList<Purchase>()
        private val sold = CopyOnWriteArrayList<String>()

        /** For tests only: the store reports [productId] as bought and acknowledged. */
        fun grantForTest(productId: String, type: String = ProductType.SUBS) {
            owned += purchase(productId, type, true)
        }

        /** For tests only: the next purchase flow of [productId] ends bought (the purchase not yet acknowledged). */
        fun sellNextForTest(productId: String) {
            sold += productId
        }

        private fun purchase(productId: String, type: String, acknowledged: Boolean): Purchase {
            val json = JSONObject()
                .put("orderId", "GPA.test-${owned.size}")
                .put("productId", productId)
                .put("productType", type)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", "token-$productId-${owned.size}")
                .put("acknowledged", acknowledged)
                .put("autoRenewing", type == ProductType.SUBS)
                .put("quantity", 1)
            return Purchase(json.toString(), "")
        }

        /** For tests only: forgets the purchases that [grantForTest] and [sellNextForTest] made. */
        fun clearForTest() {
            owned.clear()
            sold.clear()
        }

        /** The purchases that the store holds now, as a purchase query answers them (for tests). */
        fun ownedForTest(): List<Purchase> = owned.toList()

        private fun result(code: Int, message: String = ""): BillingResult =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

        private fun typeOf(purchase: Purchase): String =
            JSONObject(purchase.originalJson).optString("productType", ProductType.SUBS)
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun isFeatureSupported(feature: String): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store")

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val products = (params.zza() as List<*>).map { it as QueryProductDetailsParams.Product }.map { product ->
            val json = JSONObject()
                .put("productId", product.zza())
                .put("type", product.zzb())
                .put("title", product.zza())
                .put("name", product.zza())
                .put("description", "")
            if (product.zzb() == ProductType.SUBS) json.put("subscriptionOfferDetails", JSONArray().put(JSONObject()
                .put("basePlanId", "base")
                .put("offerIdToken", "${product.zza()}:base")
                .put("pricingPhases", JSONArray())
                .put("offerTags", JSONArray())))
            ProductDetails(json.toString())
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), products)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned.filter { typeOf(it) == params.zza() })
    }

    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned.filter { typeOf(it) == type })
    }

    /**
     * No store can sell here: the flow ends as the user cancelling it, told to the purchases listener;
     * a product that a test sold ([sellNextForTest]) is bought instead and reported with its purchase.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = ((params.zzh() as List<*>).firstOrNull() as? BillingFlowParams.ProductDetailsParams)?.zza()
        if (product != null && sold.remove(product.productId)) {
            val bought = purchase(product.productId, product.productType, false)
            owned += bought
            listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(bought))
            return result(BillingResponseCode.OK)
        }
        listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "cancelled"), null)
        return result(BillingResponseCode.OK)
    }

    /** Acknowledges an owned purchase: the store keeps it as acknowledged. */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = owned.firstOrNull { it.purchaseToken == params.purchaseToken }
        if (purchase != null) {
            owned[owned.indexOf(purchase)] = Purchase(JSONObject(purchase.originalJson).put("acknowledged", true).toString(), purchase.signature)
        }
        listener.onAcknowledgePurchaseResponse(result(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = owned.removeIf { it.purchaseToken == params.purchaseToken }
        listener.onConsumeResponse(
            result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED),
            params.purchaseToken
        )
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store"), null)
    }

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        listener.onBillingConfigResponse(result(BillingResponseCode.BILLING_UNAVAILABLE, "no store"), null)
    }

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store")

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store")

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store")

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) {
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store"))
    }

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) {
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store"), null)
    }

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) {
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store"))
    }

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) {
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "no store"), null)
    }
}

/*
 * Splits purchases into those whose order id is already stored as validated and those that need a
 * check. For each unchecked purchase it sends one ProductToken per distinct product through
 * ValidationTask, then suspends until the continuation-backed callback delivers a token list.
 * Purchases that match returned tokens join the result. Every order id in the result is written
 * back to the kv_purchase_validator store, so later calls accept those purchases without sending
 * them.
 */
package app.billing4

import app.billing3.BillingManager
import callbacks.ResumeCallback
import com.android.billingclient.api.Purchase
import java.util.ArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.PreferenceOwner
import prefs.PreferenceStore
import products.ProductToken
import purchase.ValidationResults
import service.ServiceState
import storage.Stores
import tasks.ValidationTask
import validation.PurchaseValidation

object PurchaseValidator : PurchaseValidation, PreferenceOwner {
    /**
     * Read from and written to the store on every access; a missing key reads as null.
     */
    private var validatedOrderIds: Set<String>?
        get() = preferenceStore().sharedPreferences().getStringSet("validatedPurchaseOrderId", null)
        set(value) {
            preferenceStore().sharedPreferences().edit()
                .putStringSet("validatedPurchaseOrderId", value)
                .apply()
        }

    override suspend fun validatePurchases(purchases: ArrayList<Purchase>): List<Purchase> {
        val unvalidatedProductIdAndPurchaseToken = mutableListOf<ProductToken>()
        val purchasesToValidated = mutableListOf<Purchase>()

        // 從 SharedPreferences 取出已經驗證過的訂單編號
        purchases.forEach { p ->
            val validatedOrders = validatedOrderIds
            if (validatedOrders != null && validatedOrders.contains(p.orderId)) {
                purchasesToValidated += p
            } else  {
                // 尚未驗證，需要送出驗證
                val productIds = p.products
                // toSet drops repeated product ids within one purchase, so each product of a
                // purchase yields one token entry.
                productIds.toSet().forEach {
                    unvalidatedProductIdAndPurchaseToken += ProductToken(it, p.purchaseToken)
                }
            }
        }

        // 等待驗證結果
        val result = suspendCancellableCoroutine<List<ProductToken>> { continuation ->
            val onResult = ResumeCallback(continuation, 12)
            // When the service is unavailable, the callback gets ValidationResults.unavailable and
            // no ValidationTask is started.
            if (!ServiceState.isAvailable()) {
                onResult.invoke(ValidationResults.unavailable)
            } else {
                BillingManager.launch(block = ValidationTask(unvalidatedProductIdAndPurchaseToken, onResult, null, 20))
            }
        }
        // A returned token that matches no input purchase is skipped. The first purchase with that
        // token is the one added.
        result.forEach { assetResponse ->
            val validatedAsset = purchases.firstOrNull { p ->
                p.purchaseToken == assetResponse.purchaseToken()
            } ?: return@forEach

            purchasesToValidated += validatedAsset
        }

        //  將驗證過的訂單編號寫回 SharedPreferences
        purchasesToValidated.forEach { p ->
            val orderId = p.orderId ?: return@forEach
            // Copies the stored set before adding, then writes the whole set back; with no stored
            // set it starts from an empty one. Purchases without an order id are returned but
            // never recorded.
            val validatedOrders = validatedOrderIds?.toMutableSet() ?: mutableSetOf()
            validatedOrders.add(orderId)
            validatedOrderIds = validatedOrders
        }

        return purchasesToValidated
    }

    override fun preferenceStore(): PreferenceStore = Stores.open("kv_purchase_validator")
}

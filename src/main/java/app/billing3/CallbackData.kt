package app.billing3

import android.app.Activity
import app.product.ProductConfig
import purchase.BillingError
import purchase.PurchaseState

/** The end of a product refresh: its activity, state, the catalog it ran for and how long it took (ms). */
data class CallbackData(
    val activity: Activity?,
    val state: PurchaseState?,
    val config: ProductConfig?,
    val elapsedTime: Long?,
)

/** The end of a purchase: its activity, state, product and offer. */
data class PurchaseCallbackData(
    val activity: Activity?,
    val state: PurchaseState,
    val productId: String,
    val offerToken: String,
)

package app.anim

import analytics.AnalyticsEventBuilder
import iap.ProductInfo
import subscribe.SkuItemInfo

// SubscribeGuideAction's names for members that stand under other names (step 1).

/** The event parameter map (AnalyticsEventBuilder.buildParams, same arguments). */
fun AnalyticsEventBuilder.paramsOf(key: String, value: Any, eventName: String, parameterName: String): Map<String, Any> =
    buildParams(key, value, eventName, parameterName)

/** The selected item's store product id (SubscribeGuideFragment.onPurchaseClick reads it as productId). */
val SkuItemInfo.skuId: String
    get() = productId

/** The catalog's product as it stands now (getProductById already answers the live product, else its default). */
fun ProductInfo.current(): ProductInfo? = this

/** The store's details that a purchase flow opens with: the live product's, else as the store listed the product. */
val ProductInfo.details: com.android.billingclient.api.ProductDetails?
    get() = productDetails ?: app.billing3.BillingManager.billingDataSource.productDetails(productId)

package app.billing3

import iap.ProductInfo

/** This product as the store last listed it (BillingManager's live product, with the store's details); null until then. */
fun ProductInfo.latestDetails(): ProductInfo? = BillingManager.getProductLiveData(productId)?.value

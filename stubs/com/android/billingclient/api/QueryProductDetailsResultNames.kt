// Stand-in for Play Billing 8's QueryProductDetailsResult and UnfetchedProduct (the served Play Billing 7.1.1 has
// neither): the result holder is the code's own two-list holder app.util4.DiffCallback, which ForwardingListener
// mode 0 hands to ProductDetailsListener.onProductDetails (its lists are read in app/coroutine4/ProductDetailsNames.kt).
package com.android.billingclient.api

typealias QueryProductDetailsResult = app.util4.DiffCallback

/** A product that a details query did not return (Play Billing 8's UnfetchedProduct). */
class UnfetchedProduct(val productId: String, val productType: String, val statusCode: Int)

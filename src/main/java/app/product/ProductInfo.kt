package app.product

/** The paywalls' product (store product id, alias, offer) under the name its Kotlin buyers import: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo

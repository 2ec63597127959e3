package app.product

import iap.ProductInfo

/** The products that the billing flow sells and checks the subscription against. */
interface ProductConfig {
    fun getProducts(): List<ProductInfo>
}

/*
 * Holds one Gson-parsed in-app offer: a product alias, an original alias under
 * "productid_preference", and a style label. Each getter resolves its alias through ProductCatalog
 * on every call.
 */
package app.subscribe.config

import iap.ProductInfo
import app.product.ProductCatalog
import com.google.gson.annotations.SerializedName

/**
 * The aliases are private, so callers reach the products only through the getters.
 */
data class InappProductConfig(
    @field:SerializedName("productid") private val productAlias: String = "1year29-p",
    @field:SerializedName("productid_preference") private val originalProductAlias: String = "7f1year69-p",
    @field:SerializedName("style") val style: String = "Old" // Style identifier
) {
    // Product info for the configured product alias
    fun getProductAlias(): ProductInfo {
        return ProductCatalog.getProductByAlias(productAlias)
    }

    // Original product info
    fun getOriginalProductAlias(): ProductInfo {
        return ProductCatalog.getProductByAlias(originalProductAlias)
    }

}

/*
 * A product id and purchase token pair, which Gson writes as product_id and purchase_token and
 * which compares by value.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetPurchaseParam(
    @SerializedName("product_id") val productId: String,
    @SerializedName("purchase_token") val purchaseToken: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AssetPurchaseParam) {
            return false
        } else if (productId != other.productId) {
            return false
        } else if (purchaseToken != other.purchaseToken) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result: Int = productId.hashCode()
        // Example: productId "a" (hash 97) and purchaseToken "b" (hash 98) give 97 × 31 + 98 =
        // 3105.
        return result * 31 + purchaseToken.hashCode()
    }

    override fun toString(): String = "AssetPurchaseParam(productId=" + productId + ", purchaseToken=" + purchaseToken + ")"
}

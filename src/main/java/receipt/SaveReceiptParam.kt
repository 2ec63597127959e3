package receipt

import json.JsonName

/**
 * The purchase is nested under google, next to country_code and device_info.
 */
data class SaveReceiptParam(
    @JsonName("google")
    private val google: PurchaseToken,
    @JsonName("country_code")
    private val countryCode: String,
    @JsonName("device_info")
    private val deviceInfoMap: HashMap<String, Any>,
) {
    data class PurchaseToken(
        @JsonName("product_id")
        private val productId: String,
        @JsonName("purchase_token")
        private val purchaseToken: String,
    )
}

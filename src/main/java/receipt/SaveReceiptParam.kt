/*
 * Gson-serialized receipt body: a Google purchase token object, a country code and a device info
 * map under snake_case JSON keys.
 */
package receipt

import com.google.gson.annotations.SerializedName

data class SaveReceiptParam(
    @SerializedName("google")
    private val google: PurchaseToken,
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("device_info")
    private val deviceInfoMap: HashMap<String, Any>,
) {
    data class PurchaseToken(
        @SerializedName("product_id")
        private val productId: String,
        @SerializedName("purchase_token")
        private val purchaseToken: String,
    )
}

/*
 * Request body for a purchase, which Gson writes as
 * {"google":{"product_id":…,"purchase_token":…},"country_code":…,"device_info":{…}}. Value
 * equality covers all three parts.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetBuyParam(
    @SerializedName("google")
    private val google: AssetPurchaseParam,
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("device_info")
    private val deviceInfoMap: HashMap<String, Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetBuyParam) return false

        if (google != other.google) return false
        if (countryCode != other.countryCode) return false
        // HashMap equality compares entries by key and value, so two params whose maps were filled
        // in a different order are still equal.
        if (deviceInfoMap != other.deviceInfoMap) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 × running total + its hash, wrapping on Int overflow.
        var result = google.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + deviceInfoMap.hashCode()
        return result
    }

    override fun toString(): String =
            "AssetBuyParam(google=$google, countryCode=$countryCode, deviceInfoMap=$deviceInfoMap)"
}

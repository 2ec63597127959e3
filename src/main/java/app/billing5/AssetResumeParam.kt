/*
 * Request body that Gson writes as
 * {"google":{"receipts":[{"product_id":…,"purchase_token":…}]},"device_info":{…}}, nesting
 * AssetReceiptList and AssetPurchaseParam.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetResumeParam(
    @SerializedName("google")
    private val google: AssetReceiptList,
    @SerializedName("device_info")
    private val deviceInfoMap: HashMap<String, Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetResumeParam) return false

        if (google != other.google) return false
        // Device info compares as a map and ignores insertion order, while the receipts inside
        // google compare in order.
        if (deviceInfoMap != other.deviceInfoMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = google.hashCode()
        result = 31 * result + deviceInfoMap.hashCode()
        return result
    }

    override fun toString(): String = "AssetResumeParam(google=$google, deviceInfoMap=$deviceInfoMap)"
}

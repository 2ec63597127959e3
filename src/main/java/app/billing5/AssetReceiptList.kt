/*
 * Carries purchase params under the "receipts" key; the field is private, so only serialization
 * and the overrides below read it.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetReceiptList(
    @SerializedName("receipts")
    private val purchaseParams: List<AssetPurchaseParam>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetReceiptList) return false

        // Order matters: the same receipts in a different order make two lists unequal.
        if (purchaseParams != other.purchaseParams) return false

        return true
    }

    override fun hashCode(): Int = purchaseParams.hashCode()

    override fun toString(): String = "AssetReceiptList(purchaseParams=$purchaseParams)"
}

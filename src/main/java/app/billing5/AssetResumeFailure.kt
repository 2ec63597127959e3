/*
 * Describes one entry of AssetResumeResult's failure list: an error type and message, a product id
 * and an original transaction id, each read by Gson from its matching key. Only error is public,
 * but the other three fields still take part in equality, hashing and toString.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetResumeFailure {
    @SerializedName("error_type")
    private val errorType: String = ""

    @SerializedName("error")
    val error: String = ""

    @SerializedName("product_id")
    private val productId: String = ""

    @SerializedName("original_transactionid")
    private val originalTransactionId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetResumeFailure) return false

        if (errorType != other.errorType) return false
        if (error != other.error) return false
        if (productId != other.productId) return false
        if (originalTransactionId != other.originalTransactionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, so swapping the values of errorType and error changes
        // the hash.
        var result = errorType.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + originalTransactionId.hashCode()
        return result
    }

    override fun toString(): String = "AssetResumeFailure(errorType=$errorType, error=$error, productId=$productId, originalTransactionId=$originalTransactionId)"
}

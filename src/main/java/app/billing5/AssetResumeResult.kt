/*
 * Response split into assets that succeeded and AssetResumeFailure entries, each list left null
 * when its key is absent.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetResumeResult {
    @SerializedName("success")
    val success: List<AssetData>? = null

    @SerializedName("failure")
    val failure: List<AssetResumeFailure>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetResumeResult) return false

        // A null list and an empty list are unequal here, so a missing "success" key differs from
        // "success": [].
        if (success != other.success) return false
        if (failure != other.failure) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (failure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AssetResumeResult(success=$success, failure=$failure)"
}

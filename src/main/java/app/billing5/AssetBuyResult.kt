/*
 * Purchase response holding a single asset and a list of assets, each left null when the JSON
 * omits it.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetBuyResult(
    @SerializedName("asset")
    val asset: AssetData? = null,
    @SerializedName("assets")
    private val assets: List<AssetData>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetBuyResult) return false

        if (asset != other.asset) return false
        if (assets != other.assets) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a result with both fields null hashes to 0.
        var result = asset?.hashCode() ?: 0
        result = 31 * result + (assets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AssetBuyResult(asset=$asset, assets=$assets)"
}

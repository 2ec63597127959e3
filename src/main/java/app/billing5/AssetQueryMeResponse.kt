/*
 * Wraps the asset list from the "assets" key, which stays empty when the key is missing.
 */
package app.billing5

import com.google.gson.annotations.SerializedName

class AssetQueryMeResponse {
    @SerializedName("assets")
    val assets: List<AssetData> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetQueryMeResponse) return false

        // List equality is element by element and ordered, so the same assets in another order are
        // unequal.
        if (assets != other.assets) return false

        return true
    }

    override fun hashCode(): Int = assets.hashCode()

    override fun toString(): String = "AssetQueryMeResponse(assets=$assets)"
}

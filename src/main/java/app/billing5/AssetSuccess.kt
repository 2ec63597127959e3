package app.billing5

class AssetSuccess(
    @JvmField val assets: ArrayList<AssetData>,
) : AssetResult() {
    @JvmField
    var label: String? = null

    /** The id the assets were asked under (the label) and the assets themselves (MultiStateSuspendLambda kind 4). */
    val id: String? get() = label
    val data: List<AssetData> get() = assets

    /**
     * label is left out of equals and hashCode, so successes that differ only in label are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetSuccess) return false

        if (assets != other.assets) return false

        return true
    }

    override fun hashCode(): Int = assets.hashCode()

    override fun toString(): String = "Success(assets=$assets)"
}

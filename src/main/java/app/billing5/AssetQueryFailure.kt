package app.billing5

/** The query of the user's assets got no usable answer from the app server: why. */
class AssetQueryFailure(@JvmField val message: String) : AssetResult() {
    override fun toString(): String = "Failure($message)"
}

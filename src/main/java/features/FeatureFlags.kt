package features

/** The app's feature switch that AppHelpers reads (no remote config turns it on: off). */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = false
}

package features

/** The app's feature switch that AppHelpers reads: AppFeatures.enabled, which the start's feature set-up turns on. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = AppFeatures.enabled
}

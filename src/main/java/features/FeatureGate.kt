package features

/**
 * The app's feature switch as app.core.AppUtils.isSubscriptionActive reads it: on once the start has
 * switched the app's features on (AppFeatures, JustFitApplication's LambdaDispatcher(15)).
 */
object FeatureGate {
    @JvmStatic
    fun isEnabled(): Boolean = AppFeatures.enabled
}

package features

/**
 * The app's features, handed to the start's feature set-up: app.lambdas.LambdaDispatcher kind 15
 * (JustFitApplication's onCreate) switches both flags on.
 */
object AppFeatures {
    @JvmField var enabled: Boolean = false
    @JvmField var extraEnabled: Boolean = false
}

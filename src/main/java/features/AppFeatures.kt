package features

/** The app's features, handed to the start's feature set-up. */
object AppFeatures

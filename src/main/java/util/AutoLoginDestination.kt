package util

/**
 * The app's debug logger as app.contracts.ActivityTracker reaches it (instance), when TagLogger is
 * enabled; the foreground changes that it reads are only logged there.
 */
object AutoLoginDestination {
    @JvmStatic
    val instance: AutoLoginDestination
        get() = this
}

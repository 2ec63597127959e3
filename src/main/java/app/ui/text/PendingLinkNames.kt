package app.ui.text

/**
 * The names SuspendActionLambda kind 8 collects with (no caller builds that kind): a pending deep link as the flow
 * hands it on, its data's key, and the holder that takes it. Nothing tells more than that the holder keeps
 * the link and handles its key in a mode, so it keeps both, the last key handled with its mode.
 */
class PendingDeepLink(val data: LinkData)

/** A pending link's data: the key it is handled by. */
class LinkData(val key: String)

/** How a link's key is handled (kind 8 hands GENERAL). */
enum class HandleMode {
    GENERAL,
}

/** Takes pending links (kind 8's receiver): the link being handled, and the key and mode it was last handled with. */
class AppSingletonFactory {
    var providerId: PendingDeepLink? = null
    var handledKey: String? = null
        private set
    var handledMode: HandleMode? = null
        private set

    fun handle(key: String, mode: HandleMode) {
        handledKey = key
        handledMode = mode
    }
}

package status

/** Whether a purchase loading page (the store's flow or the free-trial calculation) is on screen (SubscribeStateHandler sets it). */
object SubscribeStatus {
    @JvmField
    var loadingShown = false
}

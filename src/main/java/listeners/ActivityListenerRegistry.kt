package listeners

/** Listeners of the app's state (foreground/background) and of its activities' lifecycle, as registered. */
object ActivityListenerRegistry {
    val appStateListeners: MutableList<Any> = ArrayList()
    val lifecycleListeners: MutableList<Any> = ArrayList()
}

package screens

/** The lifecycle listeners of the app's screens. */
object ActivityStack {
    val lifecycleListeners: MutableList<ScreenLifecycle> = ArrayList()
}

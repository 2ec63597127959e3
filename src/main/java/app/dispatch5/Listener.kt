package app.dispatch5

/** What a content observer of kind 1 (app.session.ContentChangeObserver) hands each change to. */
fun interface Listener {
    fun dispatch(value: Any?)
}

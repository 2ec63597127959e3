// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 12: the session store, its sync context and whether the last update changed anything.
package app.listener

class SessionListener(@JvmField val store: Any?, @JvmField val sync: Any?) {
    @JvmField var changed: Boolean = false
}

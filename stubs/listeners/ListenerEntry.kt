// Stand-ins for Media3's ListenerSet internals as app.callbacks.DispatchTask kind 5 notifies them: each entry holds a
// listener, its event-flag observer (onValue adds an event flag), and whether it was removed or has been notified;
// ListenerAction is the event invoked on each listener.
package listeners

fun interface FlagObserver {
    fun onValue(flag: Int)
}

class ListenerEntry(@JvmField val listener: Any?) {
    @JvmField var removed = false
    @JvmField var notified = false
    val flags = ArrayList<Int>()
    @JvmField val observer = FlagObserver { flags.add(it) }
}

fun interface ListenerAction {
    fun invoke(listener: Any?)
}

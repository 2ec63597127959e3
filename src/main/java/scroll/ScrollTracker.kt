package scroll

/**
 * A list's scroll tracking as MultiActionFunction kind 5's effect uses it: its host keeps the item listeners that effects
 * register while they are in the composition (dispose.DisposeAction kind 3 unregisters them).
 */
class ScrollTracker {
    val host = Host()

    class Host {
        val itemListeners = ItemListeners()
    }

    class ItemListeners {
        val listeners = ArrayList<ScrollItemListener>()

        fun register(listener: ScrollItemListener) {
            listeners.add(listener)
        }

        fun unregister(listener: ScrollItemListener) {
            listeners.remove(listener)
        }
    }
}
